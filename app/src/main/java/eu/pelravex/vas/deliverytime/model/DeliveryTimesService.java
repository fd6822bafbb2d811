/*
 * Retrofit interface that POSTs the request body to the root path and returns the parsed result.
 */
package eu.pelravex.vas.deliverytime.model;

import retrofit.http.Body;
import retrofit.http.POST;

public interface DeliveryTimesService {
	@POST("/")
	DeliveryTimesResult fetchDeliveryTimes(@Body DeliveryTimesRequest request);
}
