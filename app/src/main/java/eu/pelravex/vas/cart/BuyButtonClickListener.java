/*
 * Click handler for the cart's buy button that passes every click to CartFragment.placeOrder,
 * whatever view was clicked.
 */
package eu.pelravex.vas.cart;

import android.view.View;

class BuyButtonClickListener implements View.OnClickListener {
    final CartFragment fragment;

    BuyButtonClickListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.placeOrder();
    }
}
