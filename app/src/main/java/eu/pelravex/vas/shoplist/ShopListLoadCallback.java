/*
 * Receives the loaded shop list for the products fragment, stores it, rebinds the rows and passes
 * its products to the order repeater. accept casts, so a value of another type throws.
 */
package eu.pelravex.vas.shoplist;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.shoplist.model.ShopList;

class ShopListLoadCallback implements Consumer {

    final ShopListProductsFragment fragment;

    ShopListLoadCallback(ShopListProductsFragment fragment) {
        this.fragment = fragment;
    }

    public void onShopListLoaded(ShopList data) {
        fragment.shopList = data;
        fragment.updateWith(data);
        fragment.detailsHelper.setOrders(data.getProducts());
    }

    @Override
    public void accept(Object value) {
        onShopListLoaded((ShopList) value);
    }
}
