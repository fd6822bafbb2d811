/*
 * Retrofit service: one synchronous POST to the base path, with the request as the body.
 */
package eu.pelravex.vas.sendresponse;

import retrofit.http.Body;
import retrofit.http.POST;

public interface SendResponseApi
{
	@POST("/")
	public SendResponseResult send(@Body SendResponseRequest request);
}
