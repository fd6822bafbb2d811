/*
 * Opens the order repeater's repeat dialog on click; detailsHelper is set in the fragment's
 * onCreate, before any view exists.
 */
package eu.pelravex.vas.shoplist;

import android.view.View;

class PushToCartClickListener implements View.OnClickListener {

    final ShopListProductsFragment fragment;

    PushToCartClickListener(ShopListProductsFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.detailsHelper.showRepeatDialog();
    }
}
