/*
 * Opens the shop lists screen directly on one list's products, taken from the
 * "ShopListProductsActivity.SELECTED_LIST" extra; without it, configureTransaction throws before
 * any fragment is added.
 */
package eu.pelravex.vas.shoplist;

import android.support.v4.app.FragmentTransaction;

import eu.pelravex.vas.shoplist.model.EmbAppShopList;

public class ShopListProductsActivity extends ShopListsActivity {

    @Override
    protected void configureTransaction(FragmentTransaction transaction) {
        if (getIntent() == null || getIntent().getParcelableExtra("ShopListProductsActivity.SELECTED_LIST") == null) {
            throw new IllegalArgumentException("You have to supply shopList");
        }
        EmbAppShopList shopList = getIntent().getParcelableExtra("ShopListProductsActivity.SELECTED_LIST");
        // The products fragment goes under the same tag the base class uses for its lists
        // fragment.
        transaction.add(getFragmentContainerId(), createProductsFragment(shopList), "ShopListsActivity.shop_lists_fragment");
    }
}
