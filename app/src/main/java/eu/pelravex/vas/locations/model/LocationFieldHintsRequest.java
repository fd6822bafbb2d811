/*
 * Builds the "rq" request for the LocationFieldHints data source from field parameters and keeps
 * the typed prefix beside it. The prefix is parceled after the superclass data, in the order the
 * parcel constructor reads it back.
 */
package eu.pelravex.vas.locations.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class LocationFieldHintsRequest extends Request {
	public static final Parcelable.Creator<LocationFieldHintsRequest> CREATOR = new GenericParcelableCreator<LocationFieldHintsRequest>(
			LocationFieldHintsRequest.class);

	private String prefix;

	public LocationFieldHintsRequest(Parcel source) {
		super(source);
		this.prefix = source.readString();
	}

	public LocationFieldHintsRequest(LocationFieldParamsWithPrefix params) {
		// configure on the params adds only the field code and current location, so the prefix has
		// to be copied into this request separately.
		super(getGetDsQueryWithParams(params, VasDataSourceType.LocationFieldHints));
		this.prefix = params.getPrefix();
	}

	public String getPrefix() {
		return prefix;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.prefix);
	}
}
