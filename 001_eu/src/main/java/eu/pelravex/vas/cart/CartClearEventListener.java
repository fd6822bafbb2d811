package eu.pelravex.vas.cart;

import eu.pelravex.android.events.EventConsumer;
import eu.pelravex.operations.event.OperationMessage;
import eu.pelravex.vas.actions.ActionType;

/**
 * Empties local cart state only after the clear-cart action reports success. A failure leaves the
 * list as it was.
 */
class CartClearEventListener implements EventConsumer {
    final CartFragment fragment;

    CartClearEventListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    public void onClearCartEvent(OperationMessage<ActionType> message) {
        if (message.getEnvelope().isSuccess()) {
            fragment.onCartCleared();
        }
    }

    @Override
    public void onEvent(Object event) {
        onClearCartEvent((OperationMessage) event);
    }
}
