/*
 * Runs a location validation through BaseNetworkQuery; unlike the field-hints query it passes no
 * cache time and no extra parameter. runQuery only forwards the request to
 * LocationService.validate.
 */
package eu.pelravex.vas.locations.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class LocationValidationQuery extends
		BaseNetworkQuery<LocationValidationResult, LocationService, LocationValidationRequest> {
	public static final Parcelable.Creator<LocationValidationQuery> CREATOR = new GenericParcelableCreator<LocationValidationQuery>(
			LocationValidationQuery.class);

	public LocationValidationQuery(Parcel in) {
		super(in);
	}

	public LocationValidationQuery(LocationValidationRequest request) {
		super(LocationService.class, request);
	}

	@Override
	protected LocationValidationResult runQuery(LocationService service, LocationValidationRequest request) {
		return service.validate(request);
	}
}
