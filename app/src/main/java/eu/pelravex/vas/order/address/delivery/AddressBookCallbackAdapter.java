/*
 * Bridges the generic Consumer callback to the delivery fragment: each accepted value is cast to
 * AddressBookAndCountries and handed to the fragment's onAddressBookLoaded.
 */
package eu.pelravex.vas.order.address.delivery;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.order.address.model.AddressBookAndCountries;

class AddressBookCallbackAdapter implements Consumer {

    final BaseDeliveryAddressFragment owner;

    AddressBookCallbackAdapter(BaseDeliveryAddressFragment owner) {
        this.owner = owner;
    }

    public void onAddressBookLoaded(AddressBookAndCountries t) {
        owner.onAddressBookLoaded(t);
    }

    @Override
    public void accept(Object o) {
        onAddressBookLoaded((AddressBookAndCountries)o);
    }
}
