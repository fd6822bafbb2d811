/*
 * Network query that sends a PlaceOrderRequest through OrderPlacementApi and yields a
 * MainOrderResult. CREATOR lets it be rebuilt from a Parcel.
 */
package eu.pelravex.vas.order.placer.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.operations.BaseNetworkQuery;
import eu.pelravex.vas.order.MainOrderResult;

public class PlaceOrderQuery extends BaseNetworkQuery<MainOrderResult, OrderPlacementApi, PlaceOrderRequest> {
    public static final Parcelable.Creator<PlaceOrderQuery> CREATOR = new GenericParcelableCreator<PlaceOrderQuery>(PlaceOrderQuery.class);

    public PlaceOrderQuery(Parcel source) {
        super(source);
    }

    public PlaceOrderQuery(PlaceOrderRequest request) {
        super(OrderPlacementApi.class, request);
    }

    @Override
    protected MainOrderResult runQuery(OrderPlacementApi api, PlaceOrderRequest request) {
        // Uses placeOrder, the id-based call, rather than placeNewOrder.
        return api.placeOrder(request);
    }

}
