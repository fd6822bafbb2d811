/*
 * Retrofit endpoints that POST the area or country list request body to the service root.
 */
package eu.pelravex.vas.address.model;

import retrofit.http.Body;
import retrofit.http.POST;

public interface AddressListService {

    @POST("/")
    AreasListResult queryAreasList(@Body AreasListRequest request);

    @POST("/")
    CountriesListResult queryCountriesList(@Body CountriesListRequest request);

}
