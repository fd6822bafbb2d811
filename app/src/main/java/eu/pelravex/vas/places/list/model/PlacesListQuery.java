/*
 * A paginated query that fetches places through PlacesListService. It hands the parent the service
 * class, the request, the cache time of the places content data source and an earlier result to
 * refresh.
 */
package eu.pelravex.vas.places.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.list.pagination.PaginatedQuery;
import eu.pelravex.vas.model.VasDataSourceType;

public class PlacesListQuery extends PaginatedQuery<PlacesListResult, PlacesListService, PlacesListRequest> {

    public static final Parcelable.Creator<PlacesListQuery> CREATOR = new GenericParcelableCreator<>(PlacesListQuery.class);

    public PlacesListQuery(Parcel in) {
        super(in);
    }

    public PlacesListQuery(PlacesListRequest request, PlacesListResult refreshableResult) {
        super(PlacesListService.class, request, VasDataSourceType.PlacesListContent.getCacheTime(), refreshableResult);
    }

    /**
     * The parent calls this with a service of the class given in the constructor; it makes one
     * POST call.
     */
    @Override
    protected PlacesListResult fetch(PlacesListService service, PlacesListRequest request) {
        return service.fetchPlaces(request);
    }
    
}
