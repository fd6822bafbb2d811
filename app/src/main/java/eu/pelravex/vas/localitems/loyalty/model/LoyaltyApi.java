/*
 * Retrofit interface for the loyalty calls. Both calls POST their request body to the service
 * root, so the body, not the path, selects the operation.
 */
package eu.pelravex.vas.localitems.loyalty.model;

import eu.pelravex.vas.communication.model.SingleQueryResponse;

import retrofit.http.Body;
import retrofit.http.POST;

public interface LoyaltyApi {
    @POST("/")
    LoyaltyTypesResult getLoyaltyTypes(@Body LoyaltyTypesRequest request);

    @POST("/")
    SingleQueryResponse addLoyaltyCard(@Body AddLoyaltyCardRequest request);
}
