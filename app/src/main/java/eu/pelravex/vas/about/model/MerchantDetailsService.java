package eu.pelravex.vas.about.model;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Retrofit service interface for fetching merchant details from the server.
 * 
 * @see MerchantDetails
 * @see MerchantDetailsQuery
 */
public interface MerchantDetailsService {

   /**
    * Posts to the root of the configured endpoint.
    */
   @POST("/")
   public MerchantDetailsResult fetchDetails(@Body MerchantDetailsRequest request);
}
