/*
 * Opens the product details window when a product is clicked or selected. Both callbacks delegate
 * to launchProductDetails with a null target app id.
 */
package eu.pelravex.vas.product.details;

import eu.pelravex.vas.product.ProductSelectionListener;
import eu.pelravex.vas.product.ProductWithTypeRepresentation;
import eu.pelravex.vas.product.list.ProductClickListener;
import eu.pelravex.vas.product.list.model.Product;
import eu.pelravex.vas.windows.VasWindows;
import eu.pelravex.vas.windows.caller.WindowCaller;

public class ProductDetailsLauncher implements ProductClickListener, ProductSelectionListener {
	private WindowCaller caller;

	public ProductDetailsLauncher(WindowCaller caller) {
		this.caller = caller;
	}

	public static void launchProductDetails(BoxedSectionIdSource selected, WindowCaller caller, final String targetAppId) {
		// Nothing is launched when the boxed section id is null. Otherwise the product is built
		// from the primitive and boxed section ids.
		if (selected.getBoxedSectionId() != null) {

			final ProductDetailsExtra extra = new ProductDetailsExtra(new ProductWithTypeRepresentation(selected.getSectionId(), selected.getBoxedSectionId()));
			WindowCaller.CallerBuilder cb = caller.builderWithAction(VasWindows.Activities.PRODUCT_DETAILS, extra);
			// A null target app id takes the prepare() path; any other id binds the call with
			// forAppContext. Both paths then choose the default and call.
			if (targetAppId == null) {
				cb.prepare().chooseDefault().call();
			} else {
				cb.forAppContext(targetAppId).chooseDefault().call();
			}
		}
	}

	@Override
	public void onProductSelected(ProductWithTypeRepresentation prep) {
		launchProductDetails(prep, caller, null);
	}

	@Override
	public void onProductClick(Product product) {
		launchProductDetails(product, caller, null);
	}
}
