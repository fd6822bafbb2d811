/*
 * Paginated network query for one page of orders. Along with the service class and request, the
 * constructor passes PaginatedQuery the cache time of the OrdersListContent data source and the
 * previous page's result. fetch only sends the request through loadOrders and returns the service
 * response.
 */
package eu.pelravex.vas.order.history.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.list.pagination.PaginatedQuery;
import eu.pelravex.vas.model.VasDataSourceType;

public class OrdersListQuery extends PaginatedQuery<OrdersListResult, OrdersListService, OrdersListRequest> {
    public static final Parcelable.Creator<OrdersListQuery> CREATOR = new GenericParcelableCreator<OrdersListQuery>(OrdersListQuery.class);

    public OrdersListQuery(Parcel in) {
        super(in);
    }

    public OrdersListQuery(OrdersListRequest request, OrdersListResult previous) {
        super(OrdersListService.class, request, VasDataSourceType.OrdersListContent.getCacheTime(), previous);
    }

    @Override
    protected OrdersListResult fetch(OrdersListService api, OrdersListRequest request) {
        return api.loadOrders(request);
    }
}
