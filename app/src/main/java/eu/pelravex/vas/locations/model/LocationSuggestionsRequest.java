/*
 * Request for the LocationSuggestions data source; unlike the other location requests it takes no
 * parameters and builds its query from the data source type alone. The parcel constructor restores
 * everything through the base class.
 */
package eu.pelravex.vas.locations.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.GetDsQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class LocationSuggestionsRequest extends Request {
	public static final Parcelable.Creator<LocationSuggestionsRequest> CREATOR = new GenericParcelableCreator<LocationSuggestionsRequest>(
			LocationSuggestionsRequest.class);

	public LocationSuggestionsRequest() {
		super(new GetDsQueryObject(VasDataSourceType.LocationSuggestions));
	}

	public LocationSuggestionsRequest(Parcel source) {
		super(source);
	}
}
