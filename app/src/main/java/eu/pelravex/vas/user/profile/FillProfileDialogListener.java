/*
 * Handles the fill-profile dialog's events for its FillProfileAction: the positive button starts
 * the account window through owner.getDialogTag, and any event the adapter does not recognize
 * fails the action. Other buttons keep the adapter's behaviour chosen by cancelOnNegative.
 */
package eu.pelravex.vas.user.profile;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

import eu.pelravex.android.dialog.ButtonClickEvent;
import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.DialogEventAdapter;

class FillProfileDialogListener extends DialogEventAdapter {
  final FillProfileAction owner;

  FillProfileDialogListener(FillProfileAction owner, boolean cancelOnNegative) {
    super(cancelOnNegative);
    this.owner = owner;
  }

  @Override
  public void onButtonClicked(ButtonClickEvent event, int which, DialogFragment dialog) {
    if (which == DialogInterface.BUTTON_POSITIVE) {
      owner.getDialogTag();
    }
  }

  @Override
  public void onUnknownEvent(DialogEvent event, DialogFragment dialog) {
    owner.onFailure();
  }
}
