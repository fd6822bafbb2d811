/*
 * Listener for the invoice address spinner that stores the picked address as the order's billing
 * address through the owner fragment. The position argument is not used.
 */
package eu.pelravex.vas.order.quick;

import eu.pelravex.vas.ui.widget.spinner.SingleChoiceHintSpinner;
import eu.pelravex.vas.user.profile.address.model.AddressBookExpanded;

class InvoiceAddressSelectListener implements SingleChoiceHintSpinner.OnItemSelectedListener<AddressBookExpanded.Address> {
    final QuickOrderFragment owner;

    InvoiceAddressSelectListener(QuickOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AddressBookExpanded.Address object, int position) {
        owner.setInvoiceAddress(object);
    }
}
