/*
 * Retrofit API that posts the request body to the root path and returns a FullOrderResult.
 */
package eu.pelravex.vas.order.discount.model;

import eu.pelravex.vas.order.FullOrderResult;

import retrofit.http.Body;
import retrofit.http.POST;

public interface SetOrderDiscountsApi {
	@POST("/")
	FullOrderResult submit(@Body SetOrderDiscountsRequest request);
}
