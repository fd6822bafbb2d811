/*
 * Result that holds a single AddressBookEntry and can be parceled through CREATOR.
 */
package eu.pelravex.vas.user.profile.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.QueryStatus;
import eu.pelravex.vas.communication.model.SingleQueryResult;
import eu.pelravex.vas.model.VasDataSourceType;

public class AddressBookEntryResult extends SingleQueryResult<AddressBookEntry> {

	public static final Parcelable.Creator<AddressBookEntryResult> CREATOR = new GenericParcelableCreator<AddressBookEntryResult>(AddressBookEntryResult.class);

	public AddressBookEntryResult() {
	}

	public AddressBookEntryResult(Parcel in) {
		super(in);
	}

	/**
	 * Appends a status named after the AddressBookEntry data source, with code 0, carrying the
	 * entry. Each call adds another status instead of replacing an existing one.
	 */
	public void addEntry(AddressBookEntry entry) {

		getQueryStatusList().add(new QueryStatus(VasDataSourceType.AddressBookEntry.getName(), 0, entry));
	}
}
