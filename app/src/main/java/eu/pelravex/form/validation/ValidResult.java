/*
 * Successful outcome with no message; getMessage returns null.
 */
package eu.pelravex.form.validation;

public class ValidResult implements ValidationOutcome {
	@Override
	public boolean isValid() {
		return true;
	}

	@Override
	public String getMessage() {
		return null;
	}
}
