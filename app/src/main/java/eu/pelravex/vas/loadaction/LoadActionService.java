/*
 * A Retrofit interface: fetchAction POSTs the request body to the root path.
 */
package eu.pelravex.vas.loadaction;

import retrofit.http.Body;
import retrofit.http.POST;

public interface LoadActionService
{
	@POST("/")
	LoadActionResult fetchAction(@Body LoadActionRequest request);
}
