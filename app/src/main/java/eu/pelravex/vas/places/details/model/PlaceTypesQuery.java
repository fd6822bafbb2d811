/*
 * Network query for the list of place types. It needs no parameters and always sends a fresh
 * PlaceTypesRequest, cached for the PlaceTypes data source time.
 */
package eu.pelravex.vas.places.details.model;

import android.os.Parcel;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class PlaceTypesQuery extends BaseNetworkQuery<PlaceTypesResult, PlaceApi, PlaceTypesRequest> {

    public PlaceTypesQuery(Parcel parcel) {
        super(parcel);
    }

    public PlaceTypesQuery() {
        // A new request is built inside the constructor, so callers cannot change what is asked
        // for.
        super(PlaceApi.class, new PlaceTypesRequest(), VasDataSourceType.PlaceTypes.getCacheTime());
    }

    @Override
    protected PlaceTypesResult runQuery(PlaceApi api, PlaceTypesRequest param) {
        return api.getPlaceTypes(param);
    }

    public static final Creator<PlaceTypesQuery> CREATOR = new GenericParcelableCreator<PlaceTypesQuery>(PlaceTypesQuery.class);
}
