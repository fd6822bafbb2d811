/*
 * Network query that fetches a place's details through PlaceApi, cached for the time configured
 * for the PlaceDetails data source.
 */
package eu.pelravex.vas.places.details.model;

import android.os.Parcel;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class PlaceDetailsQuery extends BaseNetworkQuery<PlaceDetailsResult, PlaceApi, PlaceDetailsRequest> {

    public PlaceDetailsQuery(Parcel parcel) {
        super(parcel);
    }

    public PlaceDetailsQuery(PlaceDetailsRequest param) {
        // Cache lifetime is taken from the PlaceDetails data source type.
        super(PlaceApi.class, param, VasDataSourceType.PlaceDetails.getCacheTime());
    }

    @Override
    protected PlaceDetailsResult runQuery(PlaceApi api, PlaceDetailsRequest param) {
        // Sends the prepared request; errors from Retrofit are not caught here.
        return api.getPlaceDetails(param);
    }

    public static final Creator<PlaceDetailsQuery> CREATOR = new GenericParcelableCreator<PlaceDetailsQuery>(PlaceDetailsQuery.class);
}
