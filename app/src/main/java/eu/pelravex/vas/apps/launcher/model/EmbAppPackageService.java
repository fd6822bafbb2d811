/*
 * Retrofit interface that posts the package request to the root path.
 */
package eu.pelravex.vas.apps.launcher.model;

import retrofit.http.Body;
import retrofit.http.POST;

public interface EmbAppPackageService {

    @POST("/")
    EmbAppPackageResult execute(@Body EmbAppPackageRequest rq);
}
