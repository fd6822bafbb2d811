/*
 * Retrofit interface whose two calls both POST the given request as the body to the service root
 * and return the parsed result.
 */
package eu.pelravex.vas.product.list.model;

import retrofit.http.Body;
import retrofit.http.POST;

public interface ProductsListService
{
	@POST("/")
	public ProductsListResult fetchProductsList(@Body ProductsListRequest request);

	@POST("/")
	public SimplifiedProductsListResult fetchSimplifiedProductsList(@Body SimplifiedProductsListRequest request);
}
