/*
 * Fetches the simplified cart: the query builds a SimplifiedCartRequest, uses the SimplifiedCart
 * data source's cache time, and its runQuery passes the request to CartApi.fetchSimplifiedCart,
 * returning a SimplifiedCartResult.
 */
package eu.pelravex.vas.cart.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class SimplifiedCartQuery extends BaseNetworkQuery<SimplifiedCartResult, CartApi, SimplifiedCartRequest> {

    public static final Parcelable.Creator<SimplifiedCartQuery> CREATOR = new GenericParcelableCreator<>(
            SimplifiedCartQuery.class);

    public SimplifiedCartQuery() {
        super(CartApi.class, new SimplifiedCartRequest(), VasDataSourceType.SimplifiedCart.getCacheTime());
    }

    public SimplifiedCartQuery(final Parcel in) {
        super(in);
    }

    @Override
    protected SimplifiedCartResult runQuery(final CartApi api, final SimplifiedCartRequest request) {
        return api.fetchSimplifiedCart(request);
    }
}
