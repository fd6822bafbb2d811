/*
 * Retrofit interface: authenticate posts the request as the body to the root path and returns the
 * parsed single response.
 */
package eu.pelravex.vas.access.authentication;

import eu.pelravex.vas.communication.model.SingleQueryResponse;

import retrofit.http.Body;
import retrofit.http.POST;

public interface AuthenticateService {

    @POST("/")
    SingleQueryResponse authenticate(@Body AuthenticationRequest request);

}
