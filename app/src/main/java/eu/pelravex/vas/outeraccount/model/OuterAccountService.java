/*
 * Retrofit interface for both outer-account calls; each posts its request body to the root path
 * and returns the typed result synchronously.
 */
package eu.pelravex.vas.outeraccount.model;

import retrofit.http.Body;
import retrofit.http.POST;

public interface OuterAccountService {
    @POST("/")
    OuterAccountLinkingFormResult loadLinkingForm(@Body OuterAccountLinkingFormRequest request);

    @POST("/")
    LinkOuterAccountResult linkOuterAccount(@Body LinkOuterAccountRequest request);
}
