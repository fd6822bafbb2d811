/*
 * Retrofit interface that posts the cancel request as the body to the root path and returns the
 * parsed response.
 */
package eu.pelravex.vas.order.history.cancel;

import eu.pelravex.vas.communication.model.SingleQueryResponse;

import retrofit.http.Body;
import retrofit.http.POST;

public interface CancelOrderService
{

	@POST("/")
	SingleQueryResponse send(@Body CancelOrderRequest cancelOrderRequest);
}
