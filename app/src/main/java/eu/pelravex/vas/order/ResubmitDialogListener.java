/*
 * Any event from the already-submitted dialog resubmits the order through the activity, whatever
 * the button.
 */
package eu.pelravex.vas.order;

import android.support.v4.app.DialogFragment;

import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.DialogListener;

class ResubmitDialogListener implements DialogListener {
  final BaseOrderActivity activity;

  ResubmitDialogListener(BaseOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDialogEvent(DialogEvent event, DialogFragment dialog) {
    activity.resubmitOrder();
  }
}
