/*
 * Result type that holds a single AddressBook and can be parceled through CREATOR.
 */
package eu.pelravex.vas.user.profile.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;
import eu.pelravex.vas.user.profile.address.AddressBook;

public class AddressBookResult extends SingleQueryResult<AddressBook> {

	public static final Parcelable.Creator<AddressBookResult> CREATOR = new GenericParcelableCreator<AddressBookResult>(AddressBookResult.class);

	public AddressBookResult() {
	}

	public AddressBookResult(Parcel in) {
		super(in);
	}
}
