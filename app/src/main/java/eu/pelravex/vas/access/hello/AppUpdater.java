/*
 * Offers an app update and reports through UpdateListener.onSkip when the user does not go through
 * with it. showUpdateDialog stores the target URI in the dialog's arguments. On the positive
 * button the action listener reads the URI back and calls openUri. openUri launches a VIEW intent
 * for a result if some activity can handle it; otherwise it shows an error dialog, and dismissing
 * that dialog counts as a skip. The dialog tag and result key used here must match those in
 * showNewAppDialog so that events reach this instance.
 */
package eu.pelravex.vas.access.hello;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import eu.pelravex.android.activityresult.ResultCallback;
import eu.pelravex.android.activityresult.ResultRegistry;
import eu.pelravex.android.dialog.DialogEventAdapter;
import eu.pelravex.android.dialog.DialogListener;
import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.ui.dialog.buttons.OkDialogBuilder;
import eu.pelravex.vas.ui.dialog.select.BaseDialogFragment;
import eu.pelravex.vas.ui.dialog.select.BundleDialogBuilder;

/**
 * Shows information about app update.
 */
public class AppUpdater implements ResultCallback {

    /**
     * Any event from the no-activity error dialog ends the update as skipped.
     */
    private final DialogEventAdapter dismissListener = new AppUpdaterDismissListener(this);
    private DialogListener actionListener = new AppUpdaterActionListener(this, true);
    private ResultRegistry activityLauncher;
    private DialogManager dialogs;
    private UpdateListener callback;

    public AppUpdater(DialogManager dialogs, ResultRegistry activityLauncher, UpdateListener callback) {
        this.activityLauncher = activityLauncher;
        this.dialogs = dialogs;
        this.callback = callback;
    }

    final void openUri(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        PackageManager manager = VasContext.getInstance().getPackageManager();
        // Checking first avoids starting an intent that nothing can handle; with no match the user
        // sees an error dialog instead.
        boolean failure = manager.queryIntentActivities(intent, 0).isEmpty();
        if (!failure) {
            activityLauncher.startForResult("AppUpdater: updateAppIntentRequestCode", intent, this);
        } else {
            BaseDialogFragment dialog = OkDialogBuilder.create().buildWithMessage(AppResourceIds.StringIds.no_activity_found_error);
            dialogs.showDialogAsync("AppUpdater: NO_ACTIVITY_DIALOG", dialog, dismissListener);
        }
    }

    final void onUpdateSkipped() {
        callback.onSkip();
    }

    /**
     * Hooks the action listener to the tag that showUpdateDialog uses, and this callback to the
     * key that openUri starts with, so a dialog or launch begun earlier is routed here.
     */
    public void showNewAppDialog() {
        dialogs.attachListener("AppUpdater: newAppDialog", actionListener);
        activityLauncher.registerCallback("AppUpdater: updateAppIntentRequestCode", this);
    }

    @Override
    public void onResult(int requestId, Intent intent) {
        // Only a value equal to RESULT_CANCELED counts as a skip; any other value reports nothing
        // to the listener.
        if (requestId == Activity.RESULT_CANCELED) {
            onUpdateSkipped();
        }
    }

    public void showUpdateDialog(String uri, String info) {
        BaseDialogFragment infoDialog = new BundleDialogBuilder().setTitle(AppResourceIds.StringIds.new_app_version_available)
                .setMessage(info).setPositiveButton(AppResourceIds.StringIds.ok).setNegativeButton(AppResourceIds.StringIds.cancel)
                .build();
        Bundle b = new Bundle();
        // AppUpdaterActionListener reads the URI back under this same key.
        b.putString("SimpleAppUpdater.ARG_DIALOG_URI", uri);
        infoDialog.setArguments(b);
        dialogs.showDialogAsync("AppUpdater: newAppDialog", infoDialog, actionListener);
    }

    public static interface UpdateListener {

        public void onSkip();
    }

}
