/*
 * Action that opens the address book screen with its add-address handler. The window is called
 * through the owner fragment's activity, for the current context and with the default choice.
 */
package eu.pelravex.vas.order.quick;

import eu.pelravex.operations.Deliverable;
import eu.pelravex.vas.user.profile.address.AddressBookActivity;
import eu.pelravex.vas.windows.VasWindows;

class AddressBookOpenAction implements Deliverable {
    final QuickOrderFragment owner;

    AddressBookOpenAction(QuickOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.getBaseActivity().getWindowCaller()
            .builderWithAction(VasWindows.Activities.ADDRESS_BOOK, AddressBookActivity.addAddressHandler()).forCurrentContext().chooseDefault()
            .call();
    }
}
