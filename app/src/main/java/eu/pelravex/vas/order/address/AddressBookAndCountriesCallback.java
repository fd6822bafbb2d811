/*
 * Turns a loaded address book into the combined address-book-and-countries model by pairing it
 * with the country list the order package already holds, then hands the result to the subclass's
 * onLoaded. accept is the Consumer entry point and forwards to onAddressBookLoaded.
 */
package eu.pelravex.vas.order.address;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.order.OrderPackage;
import eu.pelravex.vas.order.address.model.AddressBookAndCountries;
import eu.pelravex.vas.user.profile.address.model.AddressBookExpanded;

public abstract class AddressBookAndCountriesCallback implements Consumer<AddressBookExpanded> {
	private OrderPackage orderPackage;

	protected AddressBookAndCountriesCallback(OrderPackage orderPackage) {
		this.orderPackage = orderPackage;
	}

	protected abstract void onLoaded(AddressBookAndCountries result);

	public void onAddressBookLoaded(AddressBookExpanded result) {
		AddressBookAndCountries addressbookAndCountries = new AddressBookAndCountries();
		addressbookAndCountries.setQueryResults(result, orderPackage.getCountries());
		onLoaded(addressbookAndCountries);
	}

	@Override
	public void accept(AddressBookExpanded t) {
		onAddressBookLoaded(t);
	}
}
