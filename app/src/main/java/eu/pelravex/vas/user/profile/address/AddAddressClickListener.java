/*
 * Menu click listener that asks the AddressBookPresenter to start a new address, then returns true
 * so the click counts as handled.
 */
package eu.pelravex.vas.user.profile.address;

import com.actionbarsherlock.view.MenuItem;

class AddAddressClickListener implements MenuItem.OnMenuItemClickListener {
  final AddressBookPresenter controller;

  AddAddressClickListener(AddressBookPresenter controller) {
    this.controller = controller;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    controller.addNewAddress();
    return true;
  }
}
