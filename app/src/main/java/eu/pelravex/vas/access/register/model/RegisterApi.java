/*
 * Retrofit endpoint that posts a register request to the root path and returns the parsed result.
 */
package eu.pelravex.vas.access.register.model;

import retrofit.http.Body;
import retrofit.http.POST;

public interface RegisterApi {
    @POST("/")
    RegisterResult register(@Body RegisterRequest request);
}
