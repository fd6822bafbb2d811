/*
 * Forwards the address book and countries load to the quick order address book fragment. The base
 * callback keeps the order package, and onLoaded passes the loaded result unchanged to the owner's
 * onAddressBookLoaded.
 */
package eu.pelravex.vas.order.quick;

import eu.pelravex.vas.order.OrderPackage;
import eu.pelravex.vas.order.address.AddressBookAndCountriesCallback;
import eu.pelravex.vas.order.address.model.AddressBookAndCountries;

class AddressBookListener extends AddressBookAndCountriesCallback {
    final QuickOrderAddressBookFragment owner;

    AddressBookListener(QuickOrderAddressBookFragment owner, OrderPackage orderPackage) {
        super(orderPackage);
        this.owner = owner;
    }

    @Override
    protected void onLoaded(AddressBookAndCountries result) {
        owner.onAddressBookLoaded(result);
    }
}
