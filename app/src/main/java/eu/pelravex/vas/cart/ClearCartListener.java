/*
 * Calls the owning CartBase's clearCart for every message it receives and ignores the message
 * contents; the filtering happens where it is subscribed.
 */
package eu.pelravex.vas.cart;

import eu.pelravex.android.event.Consumer;
import eu.pelravex.operations.event.OperationMessage;
import eu.pelravex.vas.actions.ActionType;

class ClearCartListener implements Consumer {

    final CartBase owner;

    ClearCartListener(CartBase owner) {
        this.owner = owner;
    }

    public void onClearCart(OperationMessage<ActionType> v) {
        owner.clearCart();
    }

    @Override
    public void accept(Object o) {
        onClearCart((OperationMessage) o);
    }
}
