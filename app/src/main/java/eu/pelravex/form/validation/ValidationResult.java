/*
 * Outcome extended with a state that separates empty values from invalid ones.
 */
package eu.pelravex.form.validation;

public interface ValidationResult extends ValidationOutcome {
	ValidationState getState();
}
