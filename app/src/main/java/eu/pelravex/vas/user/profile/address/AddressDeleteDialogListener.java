package eu.pelravex.vas.user.profile.address;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

import eu.pelravex.android.dialog.ButtonClickEvent;
import eu.pelravex.android.dialog.DialogEventAdapter;

class AddressDeleteDialogListener extends DialogEventAdapter {
  final AddressDetailsFragment fragment;

  AddressDeleteDialogListener(AddressDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onButtonClicked(ButtonClickEvent event, int which, DialogFragment aDialog) {
    // Only the positive button deletes. The request uses the fragment's current addressId and
    // reports to responseListener.
    if (which == DialogInterface.BUTTON_POSITIVE) {
      fragment.deleteOperation.request(fragment.responseListener, fragment.addressId);
    }
  }
}
