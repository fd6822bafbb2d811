/*
 * Tile binder for an address that also exposes the address-book spinner, so the selection fragment
 * can fill it and listen to it without knowing the concrete field type.
 */
package eu.pelravex.vas.order.address;

import eu.pelravex.vas.address.model.AbstractAddress;
import eu.pelravex.vas.ui.TileBinder;
import eu.pelravex.vas.ui.labeled.LabeledHintSpinner;
import eu.pelravex.vas.user.profile.address.model.AddressBookExpanded.Address;

public interface AddressSpinnerHolder<T extends AbstractAddress> extends TileBinder<T> {
	LabeledHintSpinner<Address> getSpinner();
}
