/*
 * Reacts to clear-cart operation messages by telling CartFragment that its cart has been emptied
 * on the service side.
 */
package eu.pelravex.vas.cart;

import eu.pelravex.android.event.Consumer;
import eu.pelravex.operations.event.OperationMessage;
import eu.pelravex.vas.actions.ActionType;

class CartClearEventListener implements Consumer {
    final CartFragment fragment;

    CartClearEventListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    public void onClearCartEvent(OperationMessage<ActionType> message) {
        // Only registration envelopes trigger the local clear, and any other message for this
        // action is ignored.
        if (message.getEnvelope().isRegistration()) {
            fragment.onCartCleared();
        }
    }

    @Override
    public void accept(Object event) {
        // An event that is not an OperationMessage throws ClassCastException here.
        onClearCartEvent((OperationMessage) event);
    }
}
