/*
 * Puts the order result into a launch intent under the key PaymentActivity reads in
 * getOrderResult, so the started activity receives its order.
 */
package eu.pelravex.vas.order.payment;

import android.content.Intent;

import eu.pelravex.vas.order.MainOrderResult;
import eu.pelravex.vas.windows.launch.IntentHandler;

final class OrderResultExtraSetter implements IntentHandler {

    final MainOrderResult result;

    OrderResultExtraSetter(MainOrderResult orderResult) {
        result = orderResult;
    }

    @Override
    public void handleIntent(Intent intent) {
        intent.putExtra("PaymentActivity.ORDER_RESULT", result);
    }

}
