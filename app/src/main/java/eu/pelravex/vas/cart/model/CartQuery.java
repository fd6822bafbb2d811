/*
 * Fetches the full cart: the query builds a CartRequest for the Cart data source, takes that
 * source's cache time, and its runQuery hands the request to CartApi.fetchCart, returning a
 * CartResult.
 */
package eu.pelravex.vas.cart.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class CartQuery extends BaseNetworkQuery<CartResult, CartApi, CartRequest> {

    public static final Parcelable.Creator<CartQuery> CREATOR = new GenericParcelableCreator<>(CartQuery.class);

    public CartQuery() {
        super(CartApi.class, new CartRequest(), VasDataSourceType.Cart.getCacheTime());
    }

    public CartQuery(final Parcel in) {
        super(in);
    }

    @Override
    protected CartResult runQuery(final CartApi api, final CartRequest request) {
        return api.fetchCart(request);
    }
}
