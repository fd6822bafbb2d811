/*
 * Retrofit interface in which all three calls POST to the root path; the request body type alone
 * tells the calls apart.
 */
package eu.pelravex.vas.places.details.model;

import retrofit.http.Body;
import retrofit.http.POST;

public interface PlaceApi {

    @POST("/")
    PlaceDetailsResult getPlaceDetails(@Body PlaceDetailsRequest request);

    @POST("/")
    PlaceDescriptionResult getPlaceDescription(@Body PlaceDescriptionRequest request);

    @POST("/")
    PlaceTypesResult getPlaceTypes(@Body PlaceTypesRequest request);

}
