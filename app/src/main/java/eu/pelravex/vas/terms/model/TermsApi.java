/*
 * Retrofit service with a single POST that sends a TermsRequest body to the service root and
 * returns a TermsResult.
 */
package eu.pelravex.vas.terms.model;

import retrofit.http.Body;
import retrofit.http.POST;

public interface TermsApi {

	@POST("/")
	public TermsResult execute(@Body TermsRequest request);

}
