/*
 * Writes the step code as the StepCode intent extra, which OuterAccountLinkingActivity reads when
 * creating its fragment.
 */
package eu.pelravex.vas.outeraccount;

import android.content.Intent;

import eu.pelravex.vas.windows.launch.IntentHandler;

final class StepCodeIntentSetter implements IntentHandler {
    final String stepCode;

    StepCodeIntentSetter(String stepCode) {
        this.stepCode = stepCode;
    }

    @Override
    public void handleIntent(Intent intent) {
        intent.putExtra("StepCode", this.stepCode);
    }
}
