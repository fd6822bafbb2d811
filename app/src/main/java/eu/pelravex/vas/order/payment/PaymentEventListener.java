/*
 * Ends a load action for the payment activity: it clears the in-progress flag and posts the
 * opening of find root to the main thread.
 */
package eu.pelravex.vas.order.payment;

import eu.pelravex.android.event.Consumer;
import eu.pelravex.operations.event.OperationMessage;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.async.UiThreadExecutor;

class PaymentEventListener implements Consumer<Object> {

    final PaymentActivity activity;

    PaymentEventListener(final PaymentActivity activity) {
        this.activity = activity;
    }

    public void onLoadActionFinished(OperationMessage<ActionType> event) {
        // Cleared before posting, so refresh and onStart stop treating the action as running.
        activity.loadActionInProgress = false;
        UiThreadExecutor.postOnMainThread(new ReopenPaymentRunnable(this));
    }

    @Override
    public void accept(Object value) {
        onLoadActionFinished((OperationMessage<ActionType>) value);
    }
}
