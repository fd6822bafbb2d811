/*
 * Builds the XML request, rooted at "rq", for the EventPlan data source by turning
 * EventSectorParams into a query object through getGetDsQueryWithParams. The Parcel constructor
 * restores all state through Request.
 */
package eu.pelravex.vas.events.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class EventPlanRequest extends Request {
    public static final Parcelable.Creator<EventPlanRequest> CREATOR = new GenericParcelableCreator<EventPlanRequest>(EventPlanRequest.class);

    public EventPlanRequest(EventSectorParams params) {
        super(getGetDsQueryWithParams(params, VasDataSourceType.EventPlan));
    }

    public EventPlanRequest(Parcel in) {
        super(in);
    }
}
