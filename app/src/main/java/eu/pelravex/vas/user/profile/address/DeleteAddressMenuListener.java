/*
 * Menu handler that asks for confirmation before an address is deleted. It shows a yes/no dialog
 * with the confirm-delete message under a fixed tag and passes the answer to the fragment's
 * deleteDialogListener, so no deletion happens here.
 */
package eu.pelravex.vas.user.profile.address;

import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.ui.dialog.buttons.YesNoDialogBuilder;

class DeleteAddressMenuListener implements MenuItem.OnMenuItemClickListener {

	final AddressDetailsFragment owner;

	DeleteAddressMenuListener(final AddressDetailsFragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		this.owner.getDialogHost().showDialogAsync("AddressDetailsFragment.DELETE_ADDRESS_DIALOG", YesNoDialogBuilder.create().buildWithMessage(StringIds.address_confirm_delete_msg),
				this.owner.deleteDialogListener);
		// Returning true marks the menu click as handled.
		return true;
	}
}
