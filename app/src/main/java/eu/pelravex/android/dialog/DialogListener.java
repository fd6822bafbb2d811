/*
 * Callback that receives each dialog event together with the fragment that raised it.
 */
package eu.pelravex.android.dialog;

import android.support.v4.app.DialogFragment;

public interface DialogListener {
  public void onDialogEvent(DialogEvent event, DialogFragment dialog);
}
