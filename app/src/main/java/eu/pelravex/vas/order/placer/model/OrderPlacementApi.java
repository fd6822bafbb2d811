/*
 * Retrofit calls that post a place-order or a place-new-order request to the root path and return
 * a MainOrderResult.
 */
package eu.pelravex.vas.order.placer.model;

import eu.pelravex.vas.order.MainOrderResult;

import retrofit.http.Body;
import retrofit.http.POST;

public interface OrderPlacementApi {

    @POST("/")
    MainOrderResult placeOrder(@Body PlaceOrderRequest request);

    @POST("/")
    MainOrderResult placeNewOrder(@Body PlaceNewOrderRequest request);
}
