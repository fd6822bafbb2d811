/*
 * Retrofit endpoint posting the units-and-statuses request body to the root path.
 */
package eu.pelravex.vas.product.model;

import retrofit.http.Body;
import retrofit.http.POST;

public interface UnitsAndStatusesApi {
	@POST("/")
	UnitsAndStatusesResult fetch(@Body UnitsAndStatusesRequest request);
}
