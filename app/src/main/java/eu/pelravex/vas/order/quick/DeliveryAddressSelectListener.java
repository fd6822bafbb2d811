/*
 * Listener for the delivery address spinner that stores the picked address in the order data
 * through the owner fragment. The position argument is not used.
 */
package eu.pelravex.vas.order.quick;

import eu.pelravex.vas.ui.widget.spinner.SingleChoiceHintSpinner;
import eu.pelravex.vas.user.profile.address.model.AddressBookExpanded;

class DeliveryAddressSelectListener implements SingleChoiceHintSpinner.OnItemSelectedListener<AddressBookExpanded.Address> {
    final QuickOrderFragment owner;

    DeliveryAddressSelectListener(QuickOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AddressBookExpanded.Address object, int position) {
        owner.setDeliveryAddress(object);
    }
}
