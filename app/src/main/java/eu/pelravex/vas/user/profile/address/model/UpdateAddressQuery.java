/*
 * Network query that updates an address. runQuery forwards the request to
 * AddressBookApi.updateAddress and returns its response, and no cache time is given to the base
 * class.
 */
package eu.pelravex.vas.user.profile.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class UpdateAddressQuery extends BaseNetworkQuery<SingleQueryResponse, AddressBookApi, UpdateAddressRequest> {

	public static final Parcelable.Creator<UpdateAddressQuery> CREATOR = new GenericParcelableCreator<UpdateAddressQuery>(UpdateAddressQuery.class);

	public UpdateAddressQuery(UpdateAddressRequest request) {
		super(AddressBookApi.class, request);
	}

	public UpdateAddressQuery(Parcel in) {
		super(in);
	}

	@Override
	protected SingleQueryResponse runQuery(AddressBookApi api, UpdateAddressRequest request) {
		return api.updateAddress(request);
	}
}
