/*
 * Hands a web address to whatever app handles a view intent, starting it from any kind of context.
 */
package eu.pelravex.vas.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens an address in the device's browser.
 */
public final class OpenUrlAction {
    private OpenUrlAction() {
    }

    public static void openUrl(String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A context that is not an activity has no task for the new activity to join, so the
        // intent must start one of its own.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
