/*
 * Fetches the cart totals: the query builds a CartSummaryRequest, uses the CartSummary data
 * source's cache time, and its runQuery passes the request to CartApi.fetchCartSummary, producing
 * a CartSummaryResult.
 */
package eu.pelravex.vas.cart.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class CartSummaryQuery extends BaseNetworkQuery<CartSummaryResult, CartApi, CartSummaryRequest> {

    public static final Parcelable.Creator<CartSummaryQuery> CREATOR = new GenericParcelableCreator<>(
            CartSummaryQuery.class);

    public CartSummaryQuery() {
        super(CartApi.class, new CartSummaryRequest(), VasDataSourceType.CartSummary.getCacheTime());
    }

    public CartSummaryQuery(final Parcel in) {
        super(in);
    }

    @Override
    protected CartSummaryResult runQuery(final CartApi api, final CartSummaryRequest request) {
        return api.fetchCartSummary(request);
    }
}
