/*
 * Asks the server to empty the cart by sending a generic Request that wraps a PostQueryObject for
 * PostQueries.CLEAR_CART through CartApi.sendRequest. Unlike the fetch queries, its constructor
 * passes no cache time, and the answer is a plain SingleQueryResponse.
 */
package eu.pelravex.vas.cart.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.PostQueryObject;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.operations.BaseNetworkQuery;
import eu.pelravex.vas.operations.PostQueries;

public class ClearCartQuery
        extends BaseNetworkQuery<SingleQueryResponse, CartApi, eu.pelravex.vas.communication.model.Request> {

    public static final Parcelable.Creator<ClearCartQuery> CREATOR = new GenericParcelableCreator<>(
            ClearCartQuery.class);

    public ClearCartQuery() {
        // The Request type is written out in full because this query names no request subclass of
        // its own.
        super(CartApi.class, new eu.pelravex.vas.communication.model.Request(new PostQueryObject(PostQueries.CLEAR_CART)));
    }

    protected ClearCartQuery(final Parcel in) {
        super(in);
    }

    @Override
    protected SingleQueryResponse runQuery(final CartApi api, final eu.pelravex.vas.communication.model.Request request) {
        return api.sendRequest(request);
    }
}
