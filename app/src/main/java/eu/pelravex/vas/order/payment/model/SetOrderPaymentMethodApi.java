/*
 * Retrofit call that posts a payment-method request body to the root path and returns a
 * SimpleOrderResult.
 */
package eu.pelravex.vas.order.payment.model;

import eu.pelravex.vas.order.model.SimpleOrderResult;

import retrofit.http.Body;
import retrofit.http.POST;

public interface SetOrderPaymentMethodApi {

    @POST("/")
    SimpleOrderResult setPaymentMethod(@Body SetOrderPaymentMethodRequest request);
}
