/*
 * Network query for the register call: it hands the interface class and request to its base and,
 * when run, passes the request to register and returns that result. The Parcel constructor
 * rebuilds it after parceling.
 */
package eu.pelravex.vas.access.register.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class RegisterQuery extends BaseNetworkQuery<RegisterResult, RegisterApi, RegisterRequest> {
	public static final Parcelable.Creator<RegisterQuery> CREATOR = new GenericParcelableCreator<RegisterQuery>(RegisterQuery.class);

	public RegisterQuery(RegisterRequest request) {
		super(RegisterApi.class, request);
	}

	public RegisterQuery(Parcel src) {
		super(src);
	}

	@Override
	protected RegisterResult runQuery(RegisterApi api, RegisterRequest query) {
		return api.register(query);
	}

}
