/*
 * Runnable that has DialogManager register the listener and show the fragment on the Executor's
 * thread. FragmentManager throws IllegalStateException when it cannot show a fragment; the task
 * logs this as a warning and the dialog is not shown.
 */
package eu.pelravex.android.dialog;

import android.support.v4.app.DialogFragment;
import android.util.Log;

class ShowDialogTask implements Runnable {
  final DialogManager manager;
  final String tag;
  final DialogListener listener;
  final DialogFragment fragment;

  ShowDialogTask(DialogManager manager, String tag, DialogListener listener, DialogFragment fragment) {
    this.manager = manager;
    this.tag = tag;
    this.listener = listener;
    this.fragment = fragment;
  }

  @Override
  public void run() {
    try {
      // The listener is registered before show is called, so it stays registered even if showing
      // fails.
      this.manager.showDialog(this.tag, this.listener, this.fragment);
    } catch (IllegalStateException ex) {
      Log.w(getClass().getName(), "Error showing dialog: " + ex.getMessage());
    }
  }
}
