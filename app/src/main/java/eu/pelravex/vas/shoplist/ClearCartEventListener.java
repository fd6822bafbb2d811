/*
 * Receives the clear-cart result events that ShopListProductsFragment subscribes to and, on a
 * registered envelope, has that fragment add every loaded product to the cart.
 */
package eu.pelravex.vas.shoplist;

import eu.pelravex.android.event.Consumer;
import eu.pelravex.operations.event.OperationMessage;
import eu.pelravex.vas.actions.ActionType;

class ClearCartEventListener implements Consumer<Object> {

    final ShopListProductsFragment fragment;

    ClearCartEventListener(ShopListProductsFragment fragment) {
        this.fragment = fragment;
    }

    public void onClearCartEvent(OperationMessage<ActionType> data) {
        // Products are added only when the clear succeeded; otherwise nothing is added.
        if (data.getEnvelope().isRegistration()) {
            // This needs the fragment's shopList already loaded, and it also resets
            // clearCartRequested.
            fragment.addAllToCart();
        }
    }

    @Override
    public void accept(Object value) {
        onClearCartEvent((OperationMessage) value);
    }
}
