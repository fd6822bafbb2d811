/*
 * Sends cart changes: a caller builds the query from an UpdateCartDocket, which is wrapped in an
 * UpdateCartRequest, and runQuery posts it through CartApi.updateCart. No cache time is passed,
 * and there is no no-argument constructor, so a docket is always required.
 */
package eu.pelravex.vas.cart.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.objects.UpdateCartDocket;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class UpdateCartQuery extends BaseNetworkQuery<UpdateCartResult, CartApi, UpdateCartRequest> {

    public static final Parcelable.Creator<UpdateCartQuery> CREATOR = new GenericParcelableCreator<>(
            UpdateCartQuery.class);

    public UpdateCartQuery(final Parcel in) {
        super(in);
    }

    public UpdateCartQuery(final UpdateCartDocket updateCartDocket) {
        super(CartApi.class, new UpdateCartRequest(updateCartDocket));
    }

    @Override
    protected UpdateCartResult runQuery(final CartApi api, final UpdateCartRequest request) {
        return api.updateCart(request);
    }
}
