/*
 * Form group that gives each field a StrictValidatedInput and reports a CompositeResult with an
 * empty message, valid only when every field result passed in is valid.
 */
package eu.pelravex.form.validation.group;

import eu.pelravex.form.validation.StrictValidatedInput;
import eu.pelravex.form.validation.ValidatedField;
import eu.pelravex.form.validation.ValidatedInput;
import eu.pelravex.form.validation.ValidationCallback;
import eu.pelravex.form.validation.ValidationOutcome;
import eu.pelravex.form.validation.ValidationResult;

import java.util.Map;

public class SimpleFormGroup extends FormValidationGroup {

	public SimpleFormGroup() {
		super();
	}

	public SimpleFormGroup(ResultListener resultListener) {
		super(resultListener);
	}

	@Override
	protected <T> ValidatedInput<T> createState(ValidatedField<T> validatedField, ValidationCallback validationCallback) {
		return new StrictValidatedInput<>(validatedField, validationCallback);
	}

	@Override
	protected ValidationOutcome combineResults(Map<ValidatedField<?>, ValidationResult> partialResult) {
		// When this runs from validateAll, values() is a live view of the group's stored results,
		// so the outcome also reflects later putResult calls.
		return new CompositeResult("", partialResult.values());
	}

}
