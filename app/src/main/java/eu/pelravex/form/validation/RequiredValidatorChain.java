package eu.pelravex.form.validation;

public class RequiredValidatorChain<V> extends ValidatorChain<V> {

	/**
	 * The default empty test is non-null and, for text, not whitespace-only. Its message is never
	 * read here.
	 */
	private Validator<V> emptyRule = new NotBlankValidator<V>((String) null);
	private boolean required;

	public RequiredValidatorChain() {
		this(true);
	}

	public RequiredValidatorChain(boolean required) {
		this.required = required;
	}

	@Override
	public ValidationOutcome validate(V value) {
		return evaluate(value);
	}

	public void setEmptyRule(Validator<V> emptyRule) {
		this.emptyRule = emptyRule;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	// A failed value that still passes the empty rule is invalid; otherwise it counts as empty,
	// which is only an error when the field is required.
	public ValidationResult evaluate(V value) {
		// The base chain runs first. The empty rule is consulted only when the chain fails.
		ValidationOutcome outcome = super.validate(value);
		ValidationState state = ValidationState.VALID;
		if (!outcome.isValid()) {
			if (emptyRule.validate(value).isValid())
				state = ValidationState.NOT_VALID;
			else {
				if (required)
					state = ValidationState.EMPTY_REQUIRED;
				else {
					state = ValidationState.EMPTY;
					// A blank optional field is reported valid, and the EMPTY state is kept for
					// callers.
					outcome = new ValidResult();
				}
			}
		}
		return new StatefulResult(outcome, state);
	}
}
