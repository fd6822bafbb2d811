/*
 * States: passed, failed with content, empty but optional, empty while required.
 */
package eu.pelravex.form.validation;

public enum ValidationState {
	VALID, NOT_VALID, EMPTY, EMPTY_REQUIRED
}
