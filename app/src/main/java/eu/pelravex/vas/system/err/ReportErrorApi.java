/*
 * Retrofit endpoint that POSTs a serialized error report to the service root and returns the
 * parsed Response synchronously.
 */
package eu.pelravex.vas.system.err;

import eu.pelravex.vas.communication.model.Response;

import retrofit.http.Body;
import retrofit.http.POST;

public interface ReportErrorApi
{
  @POST("/")
  Response send(@Body ReportErrorRequest request);
}
