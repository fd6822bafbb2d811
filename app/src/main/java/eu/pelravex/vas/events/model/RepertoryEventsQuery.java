/*
 * Fetches a RepertoryEventsResult from EventsService for a RepertoryEventsRequest built by the
 * caller, with a cache time taken from the RepertoryEvents data source type. The Parcel
 * constructor restores the query through BaseNetworkQuery, and runQuery only forwards the request
 * to fetchRepertoryEvents.
 */
package eu.pelravex.vas.events.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class RepertoryEventsQuery extends BaseNetworkQuery<RepertoryEventsResult, EventsService, RepertoryEventsRequest> {

    public static final Parcelable.Creator<RepertoryEventsQuery> CREATOR = new GenericParcelableCreator<RepertoryEventsQuery>(
            RepertoryEventsQuery.class);

    public RepertoryEventsQuery(RepertoryEventsRequest query) {
        super(EventsService.class, query, VasDataSourceType.RepertoryEvents.getCacheTime());
    }

    public RepertoryEventsQuery(Parcel in) {
        super(in);
    }

    @Override
    protected RepertoryEventsResult runQuery(EventsService service, RepertoryEventsRequest request) {
        return service.fetchRepertoryEvents(request);
    }

}
