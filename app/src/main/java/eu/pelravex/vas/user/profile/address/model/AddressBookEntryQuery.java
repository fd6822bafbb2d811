/*
 * Network query that fetches one address-book entry. runQuery forwards the stored request to
 * AddressBookApi.getAddressBookEntry and returns its result. Unlike the whole-book queries, it
 * passes no cache time to the base class.
 */
package eu.pelravex.vas.user.profile.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class AddressBookEntryQuery extends BaseNetworkQuery<AddressBookEntryResult, AddressBookApi, AddressBookEntryRequest> {

	public static final Parcelable.Creator<AddressBookEntryQuery> CREATOR = new GenericParcelableCreator<AddressBookEntryQuery>(AddressBookEntryQuery.class);

	public AddressBookEntryQuery(AddressBookEntryRequest request) {
		super(AddressBookApi.class, request);
	}

	/**
	 * Rebuilds the query from a Parcel through the base class; CREATOR uses this constructor.
	 */
	public AddressBookEntryQuery(Parcel in) {
		super(in);
	}

	@Override
	protected AddressBookEntryResult runQuery(AddressBookApi api, AddressBookEntryRequest request) {
		return api.getAddressBookEntry(request);
	}
}
