/*
 * Writes the picker's launch extras into an outgoing intent: always the result-mode flag, and the
 * preselected time only when one is given, so the fragment then reads null.
 */
package eu.pelravex.vas.deliverytime;

import android.content.Intent;

import eu.pelravex.vas.deliverytime.model.DeliveryTime;
import eu.pelravex.vas.windows.launch.IntentHandler;

final class ResultIntentWriter implements IntentHandler {
    final boolean returnResult;
    final DeliveryTime selectedTime;

    ResultIntentWriter(boolean returnResult, DeliveryTime selectedTime) {
        this.returnResult = returnResult;
        this.selectedTime = selectedTime;
    }

    @Override
    public void handleIntent(Intent intent) {
        intent.putExtra(DeliveryTimeFragment.INTENT_ARG_RETURN_RESULT, this.returnResult);
        if (this.selectedTime != null) {
            intent.putExtra(DeliveryTimeFragment.INTENT_ARG_SELECTED_TIME, this.selectedTime);
        }
    }
}
