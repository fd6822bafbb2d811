/*
 * Runs a field-hints lookup against LocationService through ReturnedParamQuery. Its cache lifetime
 * comes from the LocationFieldHints data source type, and its String parameter is the request's
 * prefix; fetch only forwards the request to fetchFieldHints.
 */
package eu.pelravex.vas.locations.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.operations.ReturnedParamQuery;

public class LocationFieldHintsQuery extends
		ReturnedParamQuery<LocationFieldHintsResult, LocationService, LocationFieldHintsRequest, String> {

	public static final Parcelable.Creator<LocationFieldHintsQuery> CREATOR = new GenericParcelableCreator<LocationFieldHintsQuery>(
			LocationFieldHintsQuery.class);

	public LocationFieldHintsQuery(Parcel in) {
		super(in);
	}

	public LocationFieldHintsQuery(LocationFieldHintsRequest request) {
		// The prefix is read from the request here, so the request must not be null.
		super(LocationService.class, request, VasDataSourceType.LocationFieldHints.getCacheTime(),
				request.getPrefix());
	}

	@Override
	protected LocationFieldHintsResult fetch(LocationService service, LocationFieldHintsRequest request) {
		return service.fetchFieldHints(request);
	}
}
