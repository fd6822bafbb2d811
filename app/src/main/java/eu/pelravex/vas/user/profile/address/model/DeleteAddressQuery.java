/*
 * Network query that deletes an address. runQuery forwards the stored request to
 * AddressBookApi.deleteAddress and returns its response. No cache time is passed to the base
 * class.
 */
package eu.pelravex.vas.user.profile.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class DeleteAddressQuery extends BaseNetworkQuery<SingleQueryResponse, AddressBookApi, DeleteAddressRequest> {

	public static final Parcelable.Creator<DeleteAddressQuery> CREATOR = new GenericParcelableCreator<DeleteAddressQuery>(DeleteAddressQuery.class);

	public DeleteAddressQuery(DeleteAddressRequest request) {
		super(AddressBookApi.class, request);
	}

	protected DeleteAddressQuery(Parcel in) {
		super(in);
	}

	@Override
	protected SingleQueryResponse runQuery(AddressBookApi api, DeleteAddressRequest request) {
		return api.deleteAddress(request);
	}
}
