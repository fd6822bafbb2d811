/*
 * Network query that sends a PlaceNewOrderRequest through OrderPlacementApi and yields a
 * MainOrderResult. The Parcel constructor and CREATOR let it be rebuilt from a Parcel.
 */
package eu.pelravex.vas.order.placer.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.operations.BaseNetworkQuery;
import eu.pelravex.vas.order.MainOrderResult;

public class PlaceNewOrderQuery extends BaseNetworkQuery<MainOrderResult, OrderPlacementApi, PlaceNewOrderRequest> {
    public static final Parcelable.Creator<PlaceNewOrderQuery> CREATOR = new GenericParcelableCreator<PlaceNewOrderQuery>(PlaceNewOrderQuery.class);

    public PlaceNewOrderQuery(Parcel source) {
        super(source);
    }

    public PlaceNewOrderQuery(PlaceNewOrderRequest request) {
        super(OrderPlacementApi.class, request);
    }

    @Override
    protected MainOrderResult runQuery(OrderPlacementApi api, PlaceNewOrderRequest request) {
        // Only placeNewOrder is used here, since placeOrder belongs to PlaceOrderQuery.
        return api.placeNewOrder(request);
    }
}
