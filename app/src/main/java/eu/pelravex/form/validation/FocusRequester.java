/*
 * Contract for something that can be asked to take input focus.
 */
package eu.pelravex.form.validation;

public interface FocusRequester {

	void focus();
}
