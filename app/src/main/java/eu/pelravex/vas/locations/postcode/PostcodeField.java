/*
 * Wraps a postcode FormInput in a labeled item and passes value reads, validation and change
 * listeners straight to it. The FocusRequester given as validator is used only when a validation
 * result arrives: a valid result moves focus to it.
 */
package eu.pelravex.vas.locations.postcode;

import eu.pelravex.form.input.ValueChangeListener;
import eu.pelravex.form.validation.FocusRequester;
import eu.pelravex.form.validation.Validator;
import eu.pelravex.vas.locations.LocationField;
import eu.pelravex.vas.ui.FormInput;
import eu.pelravex.vas.ui.labeled.LabeledInputItem;

public class PostcodeField extends LabeledInputItem<Postcode> implements
		LocationField<Postcode, Validity> {
	private final FormInput<Postcode> input;
	private FocusRequester validator;

	public PostcodeField(CharSequence label, FormInput<Postcode> input,
			FocusRequester validator) {
		super(label, input);
		this.input = input;
		this.validator = validator;
	}

	/**
	 * A valid rule moves focus to the input; an invalid one does nothing.
	 */
	public void submitIfValid(Validity rule) {
		if (rule.isValid()) {
			validator.focus();
		}
	}

	public Postcode getPostcode() {
		return input.getValue();
	}

	@Override
	public Validator<Postcode> getValidator() {
		// The validator comes from the wrapped input, not from the FocusRequester field.
		return input.getValidator();
	}

	@Override
	public void setValidationResult(Validity rule) {
		// The rule is not stored; it only decides whether focus moves.
		submitIfValid(rule);
	}

	@Override
	public void setOnValueChangedListener(
			@SuppressWarnings("rawtypes") ValueChangeListener listener) {
		input.setOnValueChangedListener(listener);
	}

	@Override
	public Postcode getValue() {
		// Reads the wrapped input on each call, and no value is kept here.
		return getPostcode();
	}
}
