/*
 * Network query that fetches a place description through PlaceApi, cached for the time configured
 * for the PlaceDescription data source.
 */
package eu.pelravex.vas.places.details.model;

import android.os.Parcel;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class PlaceDescriptionQuery extends BaseNetworkQuery<PlaceDescriptionResult, PlaceApi, PlaceDescriptionRequest> {

    public PlaceDescriptionQuery(Parcel parcel) {
        super(parcel);
    }

    public PlaceDescriptionQuery(PlaceDescriptionRequest param) {
        // The cache time comes from the data source type, so changing that setting changes how
        // long results are reused.
        super(PlaceApi.class, param, VasDataSourceType.PlaceDescription.getCacheTime());
    }

    @Override
    protected PlaceDescriptionResult runQuery(PlaceApi api, PlaceDescriptionRequest param) {
        // Delegates straight to the POST call; any failure from Retrofit propagates to the caller.
        return api.getPlaceDescription(param);
    }

    public static final Creator<PlaceDescriptionQuery> CREATOR = new GenericParcelableCreator<PlaceDescriptionQuery>(PlaceDescriptionQuery.class);
}
