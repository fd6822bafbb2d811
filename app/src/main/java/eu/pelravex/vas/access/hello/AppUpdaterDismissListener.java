/*
 * Reports a skip to AppUpdater for every event from the dialog it is attached to, which AppUpdater
 * uses for its no-activity error dialog.
 */
package eu.pelravex.vas.access.hello;

import android.support.v4.app.DialogFragment;

import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.DialogEventAdapter;

class AppUpdaterDismissListener extends DialogEventAdapter {

    final AppUpdater updater;

    AppUpdaterDismissListener(AppUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void onDialogEvent(DialogEvent e, DialogFragment dialog) {
        updater.onUpdateSkipped();
    }
}
