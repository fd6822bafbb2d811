/*
 * Stores an existing order's id in a launch Intent as a long extra and reads it back, returning
 * null when the extra is absent.
 */
package eu.pelravex.vas.order.placer;

import android.content.Intent;

import eu.pelravex.vas.windows.launch.IntentHandler;

public class ExistingOrderIntentManipulator implements IntentHandler {

    private static final String ORDER_ID = "ExistingOrderIntentManipulator.ORDER_ID";

    private long orderId;

    public ExistingOrderIntentManipulator(long orderId) {
        this.orderId = orderId;
    }

    @Override
    public void handleIntent(Intent intent) {
        intent.putExtra(ORDER_ID, orderId);
    }

    public static Long readOrderId(Intent intent) {
        // Integer.MIN_VALUE marks a missing order id
        long orderId = intent.getLongExtra(ORDER_ID, Integer.MIN_VALUE);
        // The sentinel widens to -2147483648, so a stored id with exactly that value also reads
        // back as null.
        if (orderId == Integer.MIN_VALUE) {
            return null;
        }
        return orderId;
    }
}
