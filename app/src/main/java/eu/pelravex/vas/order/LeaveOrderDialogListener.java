/*
 * Handles the leave-order yes/no dialog: only the positive button finishes the activity, and other
 * buttons leave the order open.
 */
package eu.pelravex.vas.order;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

import eu.pelravex.android.dialog.ButtonClickEvent;
import eu.pelravex.android.dialog.DialogEventAdapter;

class LeaveOrderDialogListener extends DialogEventAdapter {
  final BaseOrderActivity activity;

  LeaveOrderDialogListener(BaseOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onButtonClicked(ButtonClickEvent event, int buttonCode, DialogFragment dialog) {
    if (buttonCode == DialogInterface.BUTTON_POSITIVE) {
      activity.finish();
    }
  }
}
