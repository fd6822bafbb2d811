/*
 * Hosts the product comparison screen. comparisonArgs writes the products into the launching
 * intent under one extra key, and configureTransaction reads that key back to create the
 * comparison fragment, so the key string must match in both places.
 */
package eu.pelravex.vas.product.comparison;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.base.components.HomeAsUpEnabledActivity;
import eu.pelravex.vas.windows.launch.IntentHandler;

import java.util.ArrayList;
import java.util.Collection;

public class ProductComparisonActivity extends HomeAsUpEnabledActivity {

    public static IntentHandler comparisonArgs(Collection<? extends ComparedProduct> products) {
        return new IntentExtrasWriter(products);
    }

    private static class IntentExtrasWriter implements IntentHandler {

        private final Collection<? extends ComparedProduct> products;

        private IntentExtrasWriter(Collection<? extends ComparedProduct> products) {
            this.products = products;
        }

        @Override
        public void handleIntent(Intent intent) {
            // Copies the collection into an ArrayList, because putParcelableArrayListExtra takes
            // that type. The products are stored as parcelables.
            intent.putParcelableArrayListExtra("PRODUCTS_TO_COMPARE", new ArrayList<ComparedProduct>(products));
        }
    }

    @Override
    protected void configureTransaction(FragmentTransaction ft) {
        // The intent must carry extras, since getExtras() is used directly without a check. The
        // list is handed to the fragment factory.
        Fragment fragment = ComparisonFragment.newInstance(getIntent().getExtras().<ComparedProduct> getParcelableArrayList(
                "PRODUCTS_TO_COMPARE"));
        ft.add(getFragmentContainerId(), fragment, "ProductComparisonFragment$FragmentTag");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(AppResourceIds.StringIds.product_comparison_title);
    }
}
