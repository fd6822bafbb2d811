/*
 * Converts a RoboSpice exception into an Outcome holding an HTTP status and an exception.
 */
package eu.pelravex.operations.robospice;

import com.octo.android.robospice.persistence.exception.SpiceException;

import eu.pelravex.operations.outcome.Outcome;
import eu.pelravex.operations.outcome.SimpleOutcome;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class RetrofitErrorMapper implements ErrorMapper {
	@Override
	public Object mapError(SpiceException exception) {
		return buildError(exception);
	}


	public Outcome buildError(SpiceException spiceException) {
		// A RetrofitError with a 404 response and no deeper cause gives status 404 and a null
		// exception. One with no response and an IOException cause gives status 0 and that
		// IOException. No cause at all gives status 0 and the SpiceException.
		int status = 0;
		Exception ex = null;

		Throwable cause = spiceException.getCause();
		if (cause instanceof RetrofitError) {
			Response response = ((RetrofitError) cause).getResponse();
			if (response != null) {
				status = response.getStatus();
			}
			cause = cause.getCause();
		}
		if (cause instanceof Exception) {
			ex = (Exception) cause;
		} else if (status == 0) {
			ex = spiceException;
		}
		return new SimpleOutcome(status, ex);
	}
}
