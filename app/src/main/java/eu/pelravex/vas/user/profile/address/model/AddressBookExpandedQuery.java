/*
 * Network query for the expanded address book. runQuery passes a request with no parameters to
 * AddressBookApi.getAddressBookExpanded. The constructor gives the base class the cache time of
 * the AddressBookExpanded data source.
 */
package eu.pelravex.vas.user.profile.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class AddressBookExpandedQuery extends
		BaseNetworkQuery<AddressBookExpandedResult, AddressBookApi, AddressBookExpandedRequest> {

	public static final Parcelable.Creator<AddressBookExpandedQuery> CREATOR = new GenericParcelableCreator<AddressBookExpandedQuery>(AddressBookExpandedQuery.class);

	public AddressBookExpandedQuery() {
		super(AddressBookApi.class, new AddressBookExpandedRequest(), VasDataSourceType.AddressBookExpanded.getCacheTime());
	}

	/**
	 * Protected Parcel constructor; restoring an instance from a Parcel goes through the base
	 * class.
	 */
	protected AddressBookExpandedQuery(Parcel in) {
		super(in);
	}

	@Override
	protected AddressBookExpandedResult runQuery(AddressBookApi api, AddressBookExpandedRequest request) {
		return api.getAddressBookExpanded(request);
	}
}
