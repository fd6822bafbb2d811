/*
 * REST interface that POSTs a comparison request to the service root and returns the parsed
 * result.
 */
package eu.pelravex.vas.product.comparison.model;

import retrofit.http.Body;
import retrofit.http.POST;

public interface ProductsComparisonService
{
  @POST("/")
  ProductsComparisonResult fetchComparison(@Body ProductsComparisonRequest request);
}
