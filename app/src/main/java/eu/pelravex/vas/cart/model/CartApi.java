/*
 * Declares the Retrofit endpoints for the cart; all five POST to the same root path, so the body
 * each method sends decides the operation, and each call returns its result type directly.
 */
package eu.pelravex.vas.cart.model;

import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.communication.model.SingleQueryResponse;

import retrofit.http.Body;
import retrofit.http.POST;

public interface CartApi {

    @POST("/")
    CartResult fetchCart(@Body CartRequest cartRequest);

    @POST("/")
    CartSummaryResult fetchCartSummary(@Body CartSummaryRequest cartSummaryRequest);

    @POST("/")
    UpdateCartResult updateCart(@Body UpdateCartRequest updateCartRequest);

    @POST("/")
    SimplifiedCartResult fetchSimplifiedCart(@Body SimplifiedCartRequest simplifiedCartRequest);

    @POST("/")
    SingleQueryResponse sendRequest(@Body Request request);

}
