/*
 * Turns events from the update dialog into AppUpdater calls. The positive button opens the URI
 * stored in the dialog's arguments, other buttons do nothing here, and any unrecognised event
 * counts as a skip.
 */
package eu.pelravex.vas.access.hello;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

import eu.pelravex.android.dialog.ButtonClickEvent;
import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.DialogEventAdapter;

class AppUpdaterActionListener extends DialogEventAdapter {

    final AppUpdater updater;

    AppUpdaterActionListener(AppUpdater updater, boolean cancelOnNegativeButton) {
        super(cancelOnNegativeButton);
        this.updater = updater;
    }

    @Override
    public void onButtonClicked(ButtonClickEvent e, int which, DialogFragment dialog) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // Reads under the same key that AppUpdater.showUpdateDialog writes.
            updater.openUri(dialog.getArguments().getString("SimpleAppUpdater.ARG_DIALOG_URI"));
        }
    }

    @Override
    public void onUnknownEvent(DialogEvent e, DialogFragment dialog) {
        updater.onUpdateSkipped();
    }

}
