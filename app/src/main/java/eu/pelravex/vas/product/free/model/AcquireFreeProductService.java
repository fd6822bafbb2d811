/*
 * Retrofit interface that posts the free-product request body to the root path and returns the
 * parsed response.
 */
package eu.pelravex.vas.product.free.model;

import eu.pelravex.vas.communication.model.SingleQueryResponse;

import retrofit.http.Body;
import retrofit.http.POST;

public interface AcquireFreeProductService {

    @POST("/")
    SingleQueryResponse send(@Body AcquireFreeProductRequest request);
}
