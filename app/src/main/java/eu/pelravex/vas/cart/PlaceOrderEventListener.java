/*
 * Resumes an order placement that was deferred for lack of permission, once a registration message
 * arrives.
 */
package eu.pelravex.vas.cart;

import eu.pelravex.android.event.Consumer;
import eu.pelravex.operations.event.OperationMessage;

class PlaceOrderEventListener implements Consumer {
    final CartFragment fragment;

    PlaceOrderEventListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    public void onPlaceOrderEvent(OperationMessage<Integer> message) {
        // The flag is read and cleared before the envelope check, so any message resets it and one
        // click retries placeOrder at most once.
        boolean buttonClicked = fragment.buyButtonClicked;
        fragment.buyButtonClicked = false;
        if (message.getEnvelope().isRegistration() && buttonClicked) {
            fragment.placeOrder();
        }
    }

    @Override
    public void accept(Object event) {
        onPlaceOrderEvent((OperationMessage) event);
    }
}
