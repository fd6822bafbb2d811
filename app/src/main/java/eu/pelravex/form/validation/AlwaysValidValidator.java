/*
 * Accepts any value, returning a fresh ValidResult with no message.
 */
package eu.pelravex.form.validation;

public class AlwaysValidValidator<T> implements Validator<T> {

	@Override
	public ValidationOutcome validate(T value) {
		return new ValidResult();
	}

}
