/*
 * Parcelable list of address-book addresses, filled from the "Addresses" table. Each Address adds
 * a validity flag and a label built from its default flags. Address returns its address name from
 * both getName and toString, and shows through the Labeled interface.
 */
package eu.pelravex.vas.user.profile.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.adapters.Labeled;
import eu.pelravex.vas.address.model.AbstractAddress;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.objects.DataObject;
import eu.pelravex.vas.utils.ResourceUtils;

import java.util.List;

public class AddressBookExpanded extends DataObject {

	public static final String ADDRESSES = "Addresses";

	public static class Address extends AddressBookEntry.AddressDetails implements Labeled {

		@Column(name = "Valid")
		private boolean valid = true;

		public Address() {
		}

		public Address(AbstractAddress.AddressDetails details) {
			super(details);
		}

		/**
		 * Picks one string from the two flags. Both set gives the delivery-and-invoice string,
		 * billing alone gives the invoice string, delivery alone gives the delivery string, and
		 * neither gives null, so an address that is not a default has no label.
		 */
		private String buildDefaultLabel() {
			if (isDefaultBilling() && isDefaultDelivery()) {
				return ResourceUtils.getString(StringIds.address_book_default_delivery_and_invoice);
			} else if (isDefaultBilling()) {
				return ResourceUtils.getString(StringIds.address_book_default_invoice);
			} else if (isDefaultDelivery()) {
				return ResourceUtils.getString(StringIds.address_book_default_delivery);
			} else {
				return null;
			}
		}

		@Override
		public String getLabel() {
			return buildDefaultLabel();
		}

		@Override
		public String getName() {
			return getAddressName();
		}

		public static final Parcelable.Creator<AddressBookExpanded.Address> CREATOR = new GenericParcelableCreator<AddressBookExpanded.Address>(
				AddressBookExpanded.Address.class);

		/**
		 * Reads the validity flag after all inherited fields, in the same order that writeToParcel
		 * writes them.
		 */
		public Address(Parcel in) {
			super(in);
			valid = ParcelUtils.readBoolean(in);
		}

		public boolean isValid() {
			return valid;
		}

		@Override
		public String toString() {
			return getName();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			ParcelUtils.writeBoolean(valid, dest);
		}
	}

	@DataTableField(type = Address.class, table = ADDRESSES)
	private List<Address> addresses;

	public static final Parcelable.Creator<AddressBookExpanded> CREATOR = new GenericParcelableCreator<AddressBookExpanded>(AddressBookExpanded.class);

	/**
	 * Reads the list with Address.CREATOR, so each item comes back as an Address.
	 */
	public AddressBookExpanded(Parcel in) {
		super(in);
		addresses = ParcelUtils.readList(in, Address.CREATOR);
	}

	public AddressBookExpanded() {
	}

	public List<Address> getAddresses() {
		return addresses;
	}

	public boolean isEmpty() {
		return CollectionUtils.isEmpty(addresses);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(addresses);
	}

}
