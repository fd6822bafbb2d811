/*
 * Network query that fetches the list of order-history months. The no-arg constructor fixes three
 * things: the service interface, a parameterless months request, and the cache time configured for
 * the OrdersListMonths data source. runQuery receives the service instance and that request, and
 * it returns the loadMonths response unchanged.
 */
package eu.pelravex.vas.order.history.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class OrdersListMonthsQuery extends BaseNetworkQuery<OrdersListMonthsResult, OrdersListService, OrdersListMonthsRequest> {
    public static final Parcelable.Creator<OrdersListMonthsQuery> CREATOR = new GenericParcelableCreator<OrdersListMonthsQuery>(OrdersListMonthsQuery.class);

    public OrdersListMonthsQuery() {
        super(OrdersListService.class, new OrdersListMonthsRequest(), VasDataSourceType.OrdersListMonths.getCacheTime());
    }

    public OrdersListMonthsQuery(Parcel in) {
        super(in);
    }

    @Override
    protected OrdersListMonthsResult runQuery(OrdersListService api, OrdersListMonthsRequest request) {
        return api.loadMonths(request);
    }
}
