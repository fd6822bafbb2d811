/*
 * Retrofit interface that posts a MenuRequest as the body to the base path and returns a
 * MenuResult.
 */
package eu.pelravex.vas.menu.model;

import retrofit.http.Body;
import retrofit.http.POST;

public interface MenuService {

    @POST("/")
    MenuResult fetchMenu(@Body MenuRequest menuRequest);

}
