/*
 * View contract for showing or hiding the address-book list; the selection fragment implements it
 * itself.
 */
package eu.pelravex.vas.order.address;

import eu.pelravex.vas.user.profile.address.model.AddressBookExpanded.Address;

import java.util.List;

public interface AddressListView {
	void showAddresses(List<Address> addresses);

	void hideAddresses();

}
