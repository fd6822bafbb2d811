/*
 * Wraps an AddLoyaltyCardRequest in a network query that BaseNetworkQuery runs by posting the
 * request through LoyaltyApi and returning the server's SingleQueryResponse. The query can be
 * parcelled, and CREATOR rebuilds it through the Parcel constructor.
 */
package eu.pelravex.vas.localitems.loyalty.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class AddLoyaltyCardQuery extends BaseNetworkQuery<SingleQueryResponse, LoyaltyApi, AddLoyaltyCardRequest> {

    public static final Parcelable.Creator<AddLoyaltyCardQuery> CREATOR = new GenericParcelableCreator<AddLoyaltyCardQuery>(AddLoyaltyCardQuery.class);

    protected AddLoyaltyCardQuery(Parcel in) {
        super(in);
    }

    /**
     * Unlike LoyaltyTypesQuery, this passes no cache time to the base class.
     */
    public AddLoyaltyCardQuery(AddLoyaltyCardRequest request) {
        super(LoyaltyApi.class, request);
    }

    @Override
    protected SingleQueryResponse runQuery(LoyaltyApi api, AddLoyaltyCardRequest request) {
        return api.addLoyaltyCard(request);
    }
}
