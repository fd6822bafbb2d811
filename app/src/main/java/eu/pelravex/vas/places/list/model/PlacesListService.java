/*
 * Retrofit interface that posts a places request to the root path and returns the parsed result.
 */
package eu.pelravex.vas.places.list.model;

import retrofit.http.Body;
import retrofit.http.POST;

public interface PlacesListService {

    @POST("/")
    PlacesListResult fetchPlaces(@Body PlacesListRequest request);

}
