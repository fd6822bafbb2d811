/*
 * Routes every event from the payment activity's message dialog, of any kind, to
 * onDialogConfirmed, which picks the next screen.
 */
package eu.pelravex.vas.order.payment;

import android.support.v4.app.DialogFragment;

import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.DialogListener;

class PaymentDialogListener implements DialogListener {

    final PaymentActivity activity;

    PaymentDialogListener(final PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogEvent(DialogEvent event, DialogFragment dialog) {
        activity.onDialogConfirmed();
    }
}
