/*
 * No-op DialogListener that EventDialogFragment uses when no parent listener is found, so the
 * events it dispatches are dropped.
 */
package eu.pelravex.android.dialog;

import android.support.v4.app.DialogFragment;

class DefaultDialogListener implements DialogListener {
  final EventDialogFragment host;

  DefaultDialogListener(EventDialogFragment host) {
    this.host = host;
  }
  @Override
  public void onDialogEvent(DialogEvent event, DialogFragment dialog) {
    // do nothing
  }
}
