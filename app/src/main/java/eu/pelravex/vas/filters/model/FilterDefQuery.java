/*
 * Network query that fetches one filter definition by id. The constructor packs the id into a
 * FilterDefRequest, and runQuery hands that request to the Retrofit FilterDefService, whose POST
 * returns the FilterDefResult.
 */
package eu.pelravex.vas.filters.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class FilterDefQuery extends BaseNetworkQuery<FilterDefResult, FilterDefService, FilterDefRequest> {
    public static final Parcelable.Creator<FilterDefQuery> CREATOR = new GenericParcelableCreator<FilterDefQuery>(FilterDefQuery.class);

    public FilterDefQuery(long id) {
        super(FilterDefService.class, new FilterDefRequest(id));
    }

    public FilterDefQuery(Parcel in) {
        super(in);
    }

    @Override
    protected FilterDefResult runQuery(FilterDefService service, FilterDefRequest request) {
        return service.fetch(request);
    }
}
