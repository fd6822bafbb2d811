/*
 * Retrofit interface with three POST calls to the server root; the request type in each body
 * decides which data source the server answers from.
 */
package eu.pelravex.vas.product.details.model;

import retrofit.http.Body;
import retrofit.http.POST;

public interface ProductDetailsService {
	@POST("/")
	public ProductDetailsResult fetchProductDetails(@Body ProductDetailsRequest detailsRequest);

	@POST("/")
	public ProductTypesResult fetchProductTypes(@Body ProductTypesRequest detailsRequest);

	@POST("/")
	public ProductDescriptionResult fetchProductDescription(@Body ProductDescriptionRequest detailsRequest);
}
