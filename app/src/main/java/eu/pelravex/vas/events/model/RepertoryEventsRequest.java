/*
 * Builds the request, serialized under the XML root rq, that queries the RepertoryEvents data
 * source for a single day; it can also be restored from a Parcel.
 */
package eu.pelravex.vas.events.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.collection.MapBuilder;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.GetDsQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.VasDataSourceType;

import java.util.Calendar;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class RepertoryEventsRequest extends Request {
	public static final Parcelable.Creator<RepertoryEventsRequest> CREATOR = new GenericParcelableCreator<RepertoryEventsRequest>(RepertoryEventsRequest.class);
	private static final String DAY = "Day";

	public RepertoryEventsRequest(Calendar day) {
		// The day goes into a one-entry query map under the key Day, paired with the
		// RepertoryEvents data source type inside a GetDsQueryObject.
		super(new GetDsQueryObject(new MapBuilder().put(DAY, day).getMap(), VasDataSourceType.RepertoryEvents));
	}

	public RepertoryEventsRequest(Parcel in) {
		super(in);
	}
}
