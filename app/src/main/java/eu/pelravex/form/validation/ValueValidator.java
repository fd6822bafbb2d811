/*
 * Turns a boolean check into an outcome carrying a fixed error message. Null values fail before
 * check runs, so subclasses never receive null.
 */
package eu.pelravex.form.validation;

public abstract class ValueValidator<V> implements Validator<V> {

	private String errorMessage;

	protected ValueValidator(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	@Override
	public ValidationOutcome validate(V value) {
		return passes(value) ? new ValidResult() : new InvalidResult(errorMessage);
	}

	protected boolean passes(V value) {
		return value != null && check(value);
	}

	protected abstract boolean check(V value);

}
