/*
 * Models a delivery address for an order: the base address data plus an AddressDetails subtype
 * that adds free-text notes. The notes sit in the column named by NOTES, are parcelled after the
 * base fields and are appended as the last line of the formatted address. Details passed to the
 * overridden setter are copied into the subtype, while setAddress and the one-argument constructor
 * keep the caller's object.
 */
package eu.pelravex.vas.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.address.model.AbstractAddress;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.convert.FieldType;

public class OrderDeliveryAddress extends AbstractAddress
{
	public static final String NOTES = "Notes";

	public static final Parcelable.Creator<OrderDeliveryAddress> CREATOR = new GenericParcelableCreator<OrderDeliveryAddress>(OrderDeliveryAddress.class);

	@DataTableField(type = AddressDetails.class, fieldType = FieldType.SINGLE, table = "Address")
	private AddressDetails addressDetails;

	public OrderDeliveryAddress(Parcel in)
	{
		super(in);
		// Details are read after the base fields that super(in) consumes, so the parcel layout
		// must keep that order.
		addressDetails = in.readParcelable(AddressDetails.class.getClassLoader());
	}

	public OrderDeliveryAddress()
	{
	}

	public OrderDeliveryAddress(AddressDetails address)
	{
		this.addressDetails = address;
	}

	@Override
	public AddressDetails getAddressDetails()
	{
		return addressDetails;
	}

	public void setAddress(AddressDetails addressDetails)
	{
		this.addressDetails = addressDetails;
	}

	@Override
	public void setAddressDetails(AbstractAddress.AddressDetails addressDetails)
	{
		// Copies rather than casts, so any base AddressDetails is accepted; notes carry over only
		// when the argument is already this subtype, otherwise they stay null.
		this.addressDetails = new AddressDetails(addressDetails);
	}

	public static class AddressDetails extends AbstractAddress.AddressDetails
	{
		/**
		 * Address notes
		 */
		@Column(name = NOTES)
		private String notes;

		public static final Parcelable.Creator<AddressDetails> CREATOR = new GenericParcelableCreator<AddressDetails>(AddressDetails.class);

		public AddressDetails()
		{
		}

		public AddressDetails(Parcel in)
		{
			super(in);
			// Notes come after the base fields, matching writeToParcel below; changing either
			// order alone would misread the parcel.
			notes = in.readString();
		}

		public String getNotes()
		{
			return notes;
		}

		public void setNotes(String notes)
		{
			this.notes = notes;
		}

		public AddressDetails(AbstractAddress.AddressDetails copy)
		{
			super(copy);
			if (copy instanceof AddressDetails)
			{
				AddressDetails orderAddressDetails = (AddressDetails) copy;
				notes = orderAddressDetails.notes;
			}
		}

		@Override
		public String toFormattedString()
		{
			// The line break is added whether or not notes are set.
			return super.toFormattedString() + "\n" + StringUtils.nullToEmpty(getNotes());
		}

		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			super.writeToParcel(dest, flags);
			dest.writeString(notes);
		}
	}
}
