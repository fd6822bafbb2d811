/*
 * Retrofit interface for reading and updating the user profile; both calls POST to the service
 * root and are told apart by the request body.
 */
package eu.pelravex.vas.user.profile.model;

import eu.pelravex.vas.communication.model.SingleQueryResponse;

import retrofit.http.Body;
import retrofit.http.POST;

public interface ProfileApi {
    @POST("/")
    UserProfileResult getUserProfile(@Body UserProfileRequest request);

    @POST("/")
    SingleQueryResponse updateProfile(@Body UpdateProfileRequest request);
}
