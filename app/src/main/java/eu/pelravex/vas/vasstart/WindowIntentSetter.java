/*
 * Copies the splash screen's launch extras and action onto the intent that opens the target
 * window, so that window receives the same parameters the splash screen was started with.
 */
package eu.pelravex.vas.vasstart;

import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.vas.windows.launch.IntentHandler;

class WindowIntentSetter implements IntentHandler {
    final SplashScreen screen;
    final Bundle extras;
    final String action;


    WindowIntentSetter(SplashScreen screen, Bundle extras, String action) {
        this.screen = screen;
        this.extras = extras;
        this.action = action;
    }

    @Override
    public void handleIntent(Intent startIntent) {
        startIntent.putExtras(extras);
        startIntent.setAction(action);
    }
}
