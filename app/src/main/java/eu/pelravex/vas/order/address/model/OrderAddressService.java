/*
 * Retrofit interface with three POST calls to the service root. Each sends its request object as
 * the body and returns the parsed response, so the body type alone tells the calls apart.
 */
package eu.pelravex.vas.order.address.model;

import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.order.ExtendedOrderResult;

import retrofit.http.Body;
import retrofit.http.POST;

public interface OrderAddressService {
	@POST("/")
	AddressBookAndCountries fetchAddressBookAndCountries(@Body AddressBookAndCountriesRequest rq);

	@POST("/")
	ExtendedOrderResult submitDeliveryAddress(@Body SetOrderDeliveryRequest setRequestInfoQuery);

	@POST("/")
	SingleQueryResponse submitBillingAddress(@Body SetOrderBillingAddressRequest queryParams);
}
