/*
 * Network query that fetches the list of loyalty card types. It posts a LoyaltyTypesRequest
 * through LoyaltyApi and returns the parsed LoyaltyTypesResult. The cache time of the LoyaltyTypes
 * data source is handed to BaseNetworkQuery along with the request.
 */
package eu.pelravex.vas.localitems.loyalty.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class LoyaltyTypesQuery extends BaseNetworkQuery<LoyaltyTypesResult, LoyaltyApi, LoyaltyTypesRequest> {

    public static final Parcelable.Creator<LoyaltyTypesQuery> CREATOR = new GenericParcelableCreator<LoyaltyTypesQuery>(LoyaltyTypesQuery.class);

    public LoyaltyTypesQuery() {
        super(LoyaltyApi.class, new LoyaltyTypesRequest(), VasDataSourceType.LoyaltyTypes.getCacheTime());
    }

    /**
     * CREATOR uses this to rebuild the query from a parcel.
     */
    public LoyaltyTypesQuery(Parcel in) {
        super(in);
    }

    @Override
    protected LoyaltyTypesResult runQuery(LoyaltyApi api, LoyaltyTypesRequest request) {
        return api.getLoyaltyTypes(request);
    }
}
