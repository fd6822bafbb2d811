/*
 * Binds a field's value to validation. The input registers itself as the field's change listener,
 * reruns the lenient chain on each change and passes that result to the callback, while validate
 * runs the strict chain. Both chains share the same empty rule and required flag, and the
 * subclass's applyRule post-processes every result. A message shown through setErrorMessage stays
 * until the next value change or strict validation clears it.
 */
package eu.pelravex.form.validation;

import eu.pelravex.form.input.ObservableValue;
import eu.pelravex.form.input.ValueChangeListener;

/**
 * Ties a field to two rule chains. The lenient chain runs on every change and feeds the callback.
 * The strict chain runs only in validateStrict.
 */
public abstract class ValidatedInput<V> implements ValueChangeListener<V>, Validatable<ValidationResult> {

	private RequiredValidatorChain<V> strictChain;
	private RequiredValidatorChain<V> lenientChain;
	private ValidationView view;
	private ValidatedField<V> field;
	private ValidationCallback<V> listener;
	/**
	 * Set when a message is shown, so the view is cleared once rather than on every change.
	 */
	private boolean dirty;

	public ValidatedInput(ValidatedField<V> field, ValidationCallback<V> listener) {
		this(field, listener, true);
	}

	public ValidatedInput(ValidatedField<V> field, ValidationCallback<V> listener, boolean required) {
		strictChain = new RequiredValidatorChain<V>(required);
		lenientChain = new RequiredValidatorChain<V>(required);
		this.field = field;
		this.listener = listener;
		this.view = field.getErrorView();
		// The error view's enabled state follows whether the field is required.
		view.setEnabled(required);
		field.setOnValueChangedListener(this);
	}

	private ValidationResult validateWith(RequiredValidatorChain<V> chain) {
		// The field's current value is read on every run; nothing is cached between runs.
		ValidationResult validationOutcome = chain.evaluate(field.getValue());
		return applyRule(validationOutcome);
	}

	private void clearIfChanged() {
		if (dirty) {
			view.clear();
			dirty = false;
		}
	}

	private void notifyListener() {
		if (listener != null) {
			// Without a callback, the lenient chain is not evaluated at all.
			ValidationResult result = validateWith(lenientChain);
			listener.onValidated(field, result);
		}
	}

	public ValidationResult validateStrict() {
		ValidationResult result = validateWith(strictChain);
		// Clearing comes after evaluation and does not depend on its result, so a shown message is
		// removed even when this run fails.
		clearIfChanged();
		return result;
	}

	abstract protected ValidationResult applyRule(ValidationResult validationOutcome);

	@Override
	public void onValueChanged(ObservableValue<? extends V> observable) {
		clearIfChanged();
		notifyListener();
	}

	public void addValidator(Validator<V> rule) {
		// Both chains get this rule as their empty rule, which decides whether a failing value
		// counts as empty or invalid; no rule is added to either chain's list.
		strictChain.setEmptyRule(rule);
		lenientChain.setEmptyRule(rule);
		notifyListener();
	}

	public void setErrorMessage(String message) {
		view.showMessage(message);
		// Marks the view as showing a message so the next change or strict run clears it.
		dirty = true;
	}

	@Override
	public void setEnabled(boolean required) {
		view.setEnabled(required);
		lenientChain.setRequired(required);
		strictChain.setRequired(required);
		notifyListener();
	}

	public void dispose() {
		listener = null;
		// Detaching from the field stops further change callbacks.
		field.setOnValueChangedListener(null);
	}

	public void addLenientValidator(Validator<V> lenientValidator) {
		lenientChain.addRule(lenientValidator);
		notifyListener();
	}

	@Override
	public ValidationResult validate() {
		return validateStrict();
	}

	/**
	 * No callback fires because the strict chain is evaluated only in validateStrict.
	 */
	public void addStrictValidator(Validator<V> lenientValidator) {
		strictChain.addRule(lenientValidator);
	}

}
