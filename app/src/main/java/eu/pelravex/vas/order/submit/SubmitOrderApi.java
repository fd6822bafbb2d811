/*
 * Retrofit interface that posts a submit-order request body to the service root.
 */
package eu.pelravex.vas.order.submit;

import retrofit.http.Body;
import retrofit.http.POST;

public interface SubmitOrderApi {
    @POST("/")
    SubmitOrderResult submit(@Body SubmitOrderRequest request);
}
