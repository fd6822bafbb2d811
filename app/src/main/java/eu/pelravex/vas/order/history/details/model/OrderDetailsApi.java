/*
 * Retrofit interface that posts an order details request as the body to the root path and returns
 * the parsed result.
 */
package eu.pelravex.vas.order.history.details.model;

import retrofit.http.Body;
import retrofit.http.POST;

public interface OrderDetailsApi
{
    @POST( "/" )
    OrderDetailsResult fetchDetails( @Body OrderDetailsRequest request );
}
