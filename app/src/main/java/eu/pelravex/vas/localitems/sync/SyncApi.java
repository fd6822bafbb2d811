/*
 * Retrofit interface that posts a local-items sync request to the server root path.
 */
package eu.pelravex.vas.localitems.sync;

import retrofit.http.Body;
import retrofit.http.POST;

public interface SyncApi {

	@POST("/")
	LocalItemsResult postSync(@Body SyncLocalItemsRequest request);
}
