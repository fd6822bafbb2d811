/*
 * Retrofit endpoint that POSTs the request as the body to the root path.
 */
package eu.pelravex.vas.access.hello;

import retrofit.http.Body;
import retrofit.http.POST;

public interface HelloService {

    @POST("/")
    public HelloResult sendHello(@Body HelloRequest body);
}
