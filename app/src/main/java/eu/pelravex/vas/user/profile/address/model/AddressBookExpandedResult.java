/*
 * Result type that holds one AddressBookExpanded. It has a Parcel constructor and a CREATOR so it
 * can be parceled.
 */
package eu.pelravex.vas.user.profile.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;

public class AddressBookExpandedResult extends SingleQueryResult<AddressBookExpanded> {

	public static final Parcelable.Creator<AddressBookExpandedResult> CREATOR = new GenericParcelableCreator<AddressBookExpandedResult>(AddressBookExpandedResult.class);

	public AddressBookExpandedResult() {
	}

	public AddressBookExpandedResult(Parcel in) {
		super(in);
	}

}
