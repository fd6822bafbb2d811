/*
 * Contract for switching something on or off with a boolean.
 */
package eu.pelravex.form.validation;

public interface EnableListener {

	void setEnabled(boolean enabled);
}
