/*
 * Carries a window name into the ShowcaseActivity launch intent under SHOW_CASE_WINDOW_NAME, the
 * key ShowcaseActivity reads back.
 */
package eu.pelravex.vas.overlay;

import android.content.Intent;

import eu.pelravex.vas.windows.launch.IntentHandler;

final class ShowcaseWindowParam implements IntentHandler {
    static final String SHOW_CASE_WINDOW_NAME = "ShowcaseActivity.SHOW_CASE_WINDOW_NAME";

    final String windowName;

    ShowcaseWindowParam(String windowName) {
        this.windowName = windowName;
    }

    @Override
    public void handleIntent(Intent intent) {
        intent.putExtra(SHOW_CASE_WINDOW_NAME, windowName);
    }
}
