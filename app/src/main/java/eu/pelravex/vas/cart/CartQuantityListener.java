/*
 * Quantity listener given to editable cart rows. It redraws the list first, then forwards the
 * entry and its new quantity to the cart component.
 */
package eu.pelravex.vas.cart;

import eu.pelravex.vas.cart.ui.controls.QuantityChangeListener;
import eu.pelravex.vas.quantity.Quantity;

class CartQuantityListener implements QuantityChangeListener {
    final CartFragment fragment;

    CartQuantityListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCartQuantityChanged(CartItem entry, Quantity newQuantity) {
        fragment.notifyListChanged();
        fragment.getCartComponent().onCartQuantityChanged(entry, newQuantity);
    }
}
