/*
 * Shows or clears an error message, and can take focus or be enabled.
 */
package eu.pelravex.form.validation;

public interface ValidationView extends FocusRequester, EnableListener {

	void showMessage(String errorMessage);
	void clear();
}
