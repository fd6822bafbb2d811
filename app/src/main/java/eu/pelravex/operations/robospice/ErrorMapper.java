/*
 * Turns a RoboSpice exception into the error type handed to callbacks.
 */
package eu.pelravex.operations.robospice;

import com.octo.android.robospice.persistence.exception.SpiceException;

public interface ErrorMapper<Error> {
	Error mapError(SpiceException exception);
}
