/*
 * Retrofit interface for the address book service. Every call is a synchronous POST to the service
 * root, and the typed request body selects the operation, so the methods differ only in their body
 * and result types.
 */
package eu.pelravex.vas.user.profile.address.model;

import eu.pelravex.vas.communication.model.SingleQueryResponse;

import retrofit.http.Body;
import retrofit.http.POST;

public interface AddressBookApi {
    @POST("/")
    AddressBookResult getAddressBook(@Body AddressBookRequest request);

    @POST("/")
    AddressBookExpandedResult getAddressBookExpanded(@Body AddressBookExpandedRequest request);

    @POST("/")
    AddressBookEntryResult getAddressBookEntry(@Body AddressBookEntryRequest request);

    @POST("/")
    SingleQueryResponse updateAddress(@Body UpdateAddressRequest request);

    @POST("/")
    SingleQueryResponse deleteAddress(@Body DeleteAddressRequest request);
}
