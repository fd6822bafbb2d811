/*
 * Network query for the address book. runQuery sends an AddressBookRequest with no parameters to
 * AddressBookApi.getAddressBook. The constructor supplies the AddressBook data source's cache time
 * to the base class.
 */
package eu.pelravex.vas.user.profile.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class AddressBookQuery extends BaseNetworkQuery<AddressBookResult, AddressBookApi, AddressBookRequest> {

	public static final Parcelable.Creator<AddressBookQuery> CREATOR = new GenericParcelableCreator<AddressBookQuery>(AddressBookQuery.class);

	public AddressBookQuery() {
		super(AddressBookApi.class, new AddressBookRequest(), VasDataSourceType.AddressBook.getCacheTime());
	}

	public AddressBookQuery(Parcel in) {
		super(in);
	}

	@Override
	protected AddressBookResult runQuery(AddressBookApi api, AddressBookRequest request) {
		return api.getAddressBook(request);
	}
}
