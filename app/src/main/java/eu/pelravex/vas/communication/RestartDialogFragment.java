/*
 * Shows a dialog telling the user (in Polish) that the app must be closed and started again for
 * the server change to fully apply. Confirming it wipes cached data and ends the process.
 */
package eu.pelravex.vas.communication;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Process;

import com.actionbarsherlock.app.SherlockDialogFragment;

import eu.pelravex.vas.access.InstallationCodeStore;
import eu.pelravex.vas.cache.ParcelablePersister;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.staticcontent.StaticContentCache;

public class RestartDialogFragment extends SherlockDialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getSherlockActivity())
                .setMessage("Z powodu architektury systemu w celu pełnego zastosowania zmian nalezy uruchomić aplikację ponownie, po uprzednim jej zamknięciu.")
                .setPositiveButton("Zrozumiałem", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Before exiting, clears the static content caches, stores null under
                        // every VasDataSourceType name in the persister, and clears the
                        // installation code, so none of this data carries into the next start.
                        StaticContentCache.clearCaches();
                        for (VasDataSourceType value : VasDataSourceType.values()) {
                            ParcelablePersister.getInstance().store(value.getName(), null);
                        }
                        InstallationCodeStore.getInstance().clear();
                        // killProcess on the app's own pid ends it; System.exit with code 10
                        // follows in case the process is still running.
                        Process.killProcess(Process.myPid());
                        System.exit(10);
                    }
                }).create();
    }
}
