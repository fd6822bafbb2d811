/*
 * Takes a collection of compared products and opens the product comparison activity with those
 * products written into its intent.
 */
package eu.pelravex.vas.product.comparison;

import eu.pelravex.vas.windows.VasWindows;
import eu.pelravex.vas.windows.caller.WindowCaller;

import java.util.Collection;

public class ComparisonLauncher implements ComparedProductsConsumer {

    private WindowCaller windows;

    public ComparisonLauncher(WindowCaller windowLauncher) {
        this.windows = windowLauncher;
    }

    @Override
    public void setProducts(Collection<? extends ComparedProduct> products) {
        // Builds a caller for the comparison activity with the products as intent extras and calls
        // it at once, keeping nothing between calls.
        windows.builderWithAction(VasWindows.Activities.PRODUCT_COMPARE,
                ProductComparisonActivity.comparisonArgs(products))
                .prepare().createCaller().call();
    }

}
