/*
 * Retrofit interface whose two calls both POST to the root path, so only the request body tells
 * the server which data to return.
 */
package eu.pelravex.vas.order.history.list.model;

import retrofit.http.Body;
import retrofit.http.POST;

public interface OrdersListService {

    @POST("/")
    OrdersListMonthsResult loadMonths(@Body OrdersListMonthsRequest request);

    @POST("/")
    OrdersListResult loadOrders(@Body OrdersListRequest request);

}
