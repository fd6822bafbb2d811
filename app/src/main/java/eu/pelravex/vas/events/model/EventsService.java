/*
 * Declares the Retrofit calls for event data: each posts its request object as the body to the
 * service root and returns the typed result synchronously.
 */
package eu.pelravex.vas.events.model;

import retrofit.http.Body;
import retrofit.http.POST;

public interface EventsService {
	@POST("/")
	ProductEventsResult fetchProductEvents(@Body ProductEventsRequest request);

	@POST("/")
	EventPlanResult fetchEventPlan(@Body EventPlanRequest request);

	@POST("/")
	RepertoryDaysResult fetchRepertoryDays(@Body RepertoryDaysRequest request);

	@POST("/")
	RepertoryEventsResult fetchRepertoryEvents(@Body RepertoryEventsRequest request);
}
