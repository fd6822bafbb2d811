/*
 * Retrofit endpoint that POSTs a FilterDefRequest body to the root path.
 */
package eu.pelravex.vas.filters.model;

import retrofit.http.Body;
import retrofit.http.POST;

public interface FilterDefService {

    @POST("/")
    public FilterDefResult fetch(@Body FilterDefRequest request);

}
