/*
 * Minimal result: whether a value passed, and the message for a failure.
 */
package eu.pelravex.form.validation;

public interface ValidationOutcome {
	boolean isValid();

	String getMessage();
}
