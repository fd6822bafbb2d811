/*
 * Network query for repertory days that takes no parameters. The no-argument constructor builds
 * its own RepertoryDaysRequest and takes the cache time from the RepertoryDays data source type.
 * runQuery forwards the request to fetchRepertoryDays, and the Parcel constructor restores
 * everything through BaseNetworkQuery.
 */
package eu.pelravex.vas.events.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class RepertoryDaysQuery extends BaseNetworkQuery<RepertoryDaysResult, EventsService, RepertoryDaysRequest> {

    public static final Parcelable.Creator<RepertoryDaysQuery> CREATOR = new GenericParcelableCreator<RepertoryDaysQuery>(
            RepertoryDaysQuery.class);

    public RepertoryDaysQuery() {
        super(EventsService.class, new RepertoryDaysRequest(), VasDataSourceType.RepertoryDays.getCacheTime());
    }

    public RepertoryDaysQuery(Parcel in) {
        super(in);
    }

    @Override
    protected RepertoryDaysResult runQuery(EventsService service, RepertoryDaysRequest request) {
        return service.fetchRepertoryDays(request);
    }

}
