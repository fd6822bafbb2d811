/*
 * Builds the "rq" request for the LocationValidation data source, with its query configured from
 * LocationParams so the location map is sent as the "Location" parameter. It adds no fields of its
 * own, so Request handles all parceling.
 */
package eu.pelravex.vas.locations.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class LocationValidationRequest extends Request {

	public static final Parcelable.Creator<LocationValidationRequest> CREATOR = new GenericParcelableCreator<LocationValidationRequest>(
			LocationValidationRequest.class);

	public LocationValidationRequest(Parcel source) {
		super(source);
	}

	public LocationValidationRequest(LocationParams params) {
		super(getGetDsQueryWithParams(params, VasDataSourceType.LocationValidation));
	}
}
