/*
 * Fetches an EventPlanResult for an EventPlanRequest through EventsService, with a cache time
 * taken from the EventPlan data source type. The Parcel constructor defers wholly to
 * BaseNetworkQuery, and runQuery only forwards the request to fetchEventPlan.
 */
package eu.pelravex.vas.events.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class EventPlanQuery extends BaseNetworkQuery<EventPlanResult, EventsService, EventPlanRequest> {

    public static final Parcelable.Creator<EventPlanQuery> CREATOR = new GenericParcelableCreator<EventPlanQuery>(EventPlanQuery.class);

    public EventPlanQuery(EventPlanRequest r) {
        super(EventsService.class, r, VasDataSourceType.EventPlan.getCacheTime());
    }

    protected EventPlanQuery(Parcel in) {
        super(in);
    }

    @Override
    protected EventPlanResult runQuery(EventsService service, EventPlanRequest request) {
        return service.fetchEventPlan(request);
    }

}
