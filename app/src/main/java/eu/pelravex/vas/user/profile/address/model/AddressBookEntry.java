/*
 * Parcelable address-book entry that wraps one AddressDetails record. AddressDetails extends the
 * shared address fields with an id, a display name, and default-delivery and default-billing
 * flags. The annotations map the record to the "Address" table and its columns for data-table
 * conversion. Parceling writes the base fields first and then the added ones in a fixed order,
 * which the Parcel constructor reads back, so both sides must change together.
 */
package eu.pelravex.vas.user.profile.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.address.model.AbstractAddress;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.convert.FieldType;

public class AddressBookEntry extends AbstractAddress {

	@DataTableField(type = AddressBookEntry.AddressDetails.class, fieldType = FieldType.SINGLE, table = "Address")
	private AddressDetails address;

	public static class AddressDetails extends AbstractAddress.AddressDetails {

		/**
		 * Boxed so that a record can carry no id. It is parceled with writeValue, which preserves
		 * null.
		 */
		@Column(name = "ID")
		private Long id;
		@Column(name = "DefaultDelivery")
		private boolean defaultDelivery;
		@Column(name = "DefaultBilling")
		private boolean defaultBilling;
		@Column(name = "AddressName")
		private String addressName;

		public static final Parcelable.Creator<AddressBookEntry.AddressDetails> CREATOR = new GenericParcelableCreator<AddressBookEntry.AddressDetails>(
				AddressBookEntry.AddressDetails.class);

		/**
		 * Reads in the order writeToParcel writes: base fields, then id, name, delivery flag and
		 * billing flag. A byte of 1 means true, and any other value means false.
		 */
		public AddressDetails(Parcel in) {
			super(in);
			this.id = (Long) in.readValue(Long.class.getClassLoader());
			this.addressName = in.readString();
			this.defaultDelivery = in.readByte() == 1;
			this.defaultBilling = in.readByte() == 1;
		}

		public AddressDetails() {
		}

		/**
		 * Beyond what the superclass constructor takes, only the two default flags are carried
		 * over, and only from an AddressBookEntry.AddressDetails. Any other source gives false for
		 * both flags, and id and addressName stay null.
		 */
		public AddressDetails(AbstractAddress.AddressDetails details) {
			super(details);
			if (details instanceof AddressBookEntry.AddressDetails) {
				defaultBilling = ((AddressBookEntry.AddressDetails) details).defaultBilling;
				defaultDelivery = ((AddressBookEntry.AddressDetails) details).defaultDelivery;
			} else {
				defaultBilling = false;
				defaultDelivery = false;
			}
		}

		public void setId(Long id) {
			this.id = id;
		}

		public void setDefaultDelivery(boolean defaultDelivery) {
			this.defaultDelivery = defaultDelivery;
		}

		public void setDefaultBilling(boolean defaultBilling) {
			this.defaultBilling = defaultBilling;
		}

		/**
		 * Sets addressName, which is the value getAddressName returns.
		 */
		public void formatLine(String addressName) {
			this.addressName = addressName;
		}

		public Long getId() {
			return id;
		}

		public boolean isDefaultDelivery() {
			return defaultDelivery;
		}

		public boolean isDefaultBilling() {
			return defaultBilling;
		}

		public String getAddressName() {
			return addressName;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeValue(id);
			dest.writeString(addressName);
			dest.writeByte((byte) (defaultDelivery ? 1 : 0));
			dest.writeByte((byte) (defaultBilling ? 1 : 0));
		}
	}

	/**
	 * Starts with empty details, so getAddressDetails does not return null on a fresh entry.
	 */
	public AddressBookEntry() {
		this(new AddressBookEntry.AddressDetails());
	}

	public AddressBookEntry(AddressDetails address) {
		this.address = address;
	}

	public void setAddress(AddressDetails address) {
		this.address = address;
	}

	@Override
	public AddressDetails getAddressDetails() {
		return address;
	}

	/**
	 * Wraps any details in a new instance through the converting constructor. A plain
	 * AbstractAddress.AddressDetails therefore ends up with both default flags false.
	 */
	@Override
	public void setAddressDetails(AbstractAddress.AddressDetails details) {
		this.address = new AddressBookEntry.AddressDetails(details);
	}

	public static final Parcelable.Creator<AddressBookEntry> CREATOR = new GenericParcelableCreator<AddressBookEntry>(AddressBookEntry.class);

	/**
	 * Reads the details as a nested Parcelable after the superclass fields.
	 */
	public AddressBookEntry(Parcel in) {
		super(in);
		this.address = in.readParcelable(AddressBookEntry.AddressDetails.class.getClassLoader());
	}

}
