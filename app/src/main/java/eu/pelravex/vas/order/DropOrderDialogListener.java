/*
 * Dialog listener that answers every event from the invalid-state dialog by asking the activity to
 * drop the order, whatever the event or button.
 */
package eu.pelravex.vas.order;

import android.support.v4.app.DialogFragment;

import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.DialogListener;

class DropOrderDialogListener implements DialogListener {
  final BaseOrderActivity activity;

  DropOrderDialogListener(BaseOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDialogEvent(DialogEvent event, DialogFragment dialog) {
    activity.dropOrder();
  }
}
