/*
 * Loadable that reacts to an address choice in AddressDetailsFragment. A non-null id asks the
 * fragment's entryHolder to load that entry, while a null id clears the fragment's
 * defaultEntryResult. Arguments other than a Long or null throw ClassCastException.
 */
package eu.pelravex.vas.user.profile.address;

import eu.pelravex.operations.Loadable;

class AddressSelectionListener implements Loadable {

	final AddressDetailsFragment owner;

	AddressSelectionListener(final AddressDetailsFragment owner) {
		this.owner = owner;
	}

	public void selectAddress(Long item) {
		final Long addressId = item;
		if (addressId != null) {
			this.owner.entryHolder.load(addressId);
		} else {
			this.owner.defaultEntryResult = null;
		}
	}

	@Override
	public void load(Object loadable) {
		selectAddress((Long) loadable);
	}
}
