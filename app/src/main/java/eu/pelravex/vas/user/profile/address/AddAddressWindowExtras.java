/*
 * Sets the add-new-address action on the launch intent; AddressBookFragment checks for it and
 * starts adding an address at once.
 */
package eu.pelravex.vas.user.profile.address;

import android.content.Intent;

import eu.pelravex.vas.windows.launch.IntentHandler;

final class AddAddressWindowExtras implements IntentHandler {
  @Override
  public void handleIntent(Intent intent) {
    intent.setAction("ADDRESS_BOOK_ADD_NEW_ADDRES_ACTION");
  }
}
