/*
 * Retrofit interface whose two calls both POST to the root path, so only the request body selects
 * the data returned.
 */
package eu.pelravex.vas.product.options.model;

import retrofit.http.Body;
import retrofit.http.POST;

public interface ProductService {
	@POST("/")
	ProductVariantsResult fetchVariants(@Body ProductVariantsRequest body);

	@POST("/")
	ProductParamsResult fetchParams(@Body ProductParamsRequest body);
}
