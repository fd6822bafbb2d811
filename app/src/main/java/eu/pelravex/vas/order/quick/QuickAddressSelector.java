/*
 * Address list view that can also preselect the delivery and invoice addresses in one call.
 */
package eu.pelravex.vas.order.quick;

import eu.pelravex.vas.order.address.AddressListView;
import eu.pelravex.vas.user.profile.address.model.AddressBookExpanded;

public interface QuickAddressSelector extends AddressListView {

    void setAddresses(AddressBookExpanded.Address deliveryAddress, AddressBookExpanded.Address invoiceAddress);
}
