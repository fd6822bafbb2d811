/*
 * Binds each field to an input state that the subclass makes lazily through createState, with this
 * group as the callback. Each state reports its results back through onValidated(field, result),
 * which stores them with putResult. Validators are added to these states as lenient or strict
 * rules, and removing a field disposes its state. After a full validate, every field result goes
 * to onFieldResult, and the first invalid field in insertion order gets focus through its error
 * view.
 */
package eu.pelravex.form.validation.group;

import android.content.Context;

import eu.pelravex.form.validation.NotBlankValidator;
import eu.pelravex.form.validation.ValidatedField;
import eu.pelravex.form.validation.ValidatedInput;
import eu.pelravex.form.validation.ValidationCallback;
import eu.pelravex.form.validation.ValidationOutcome;
import eu.pelravex.form.validation.ValidationResult;
import eu.pelravex.form.validation.Validator;

import java.util.Map;

public abstract class FormValidationGroup extends AbstractValidationGroup<ValidatedField<?>, ValidatedInput<?>, ValidationResult>
		implements ValidationCallback {

	public FormValidationGroup() {
		super();
	}

	public FormValidationGroup(ResultListener resultListener) {
		super(resultListener);
	}

	/**
	 * Creates the state on first use, so validators can be added before any other call. The
	 * unchecked cast assumes the state stored for a field was made for that same field.
	 */
	private <T> ValidatedInput<T> getOrCreate(ValidatedField<T> validatedField) {
		ValidatedInput<T> imputState = (ValidatedInput<T>) get(validatedField);
		if (imputState == null) {
			imputState= createState(validatedField, this);
			put(validatedField, imputState);
		}
		return imputState;
	}

	protected abstract <T> ValidatedInput<T> createState(ValidatedField<T> validatedField, ValidationCallback validationCallback);

	@Override
	protected ValidatedInput<?> createEntry(ValidatedField<?> validatedField, Map<ValidatedField<?>, ValidatedInput<?>> currentEntries){
		// Creates a missing state instead of only looking one up, so setEntryFlag on a new field
		// registers that field.
		return getOrCreate(validatedField);
	}

	@Override
	protected void onEntryRemoved(ValidatedInput<?> entry) {
		entry.dispose();
	}

	public void removeField(ValidatedField<?> validatedField){
		remove(validatedField);
	}

	public <T> void attachView(ValidatedField<T> validatedField, Context context) {
		// The default rule is a NotBlankValidator, added as a lenient rule.
		Validator<T> defaultRule = new NotBlankValidator(context);
		linkValidator(validatedField, defaultRule);
	}

	@Override
	public void onValidated(ValidatedField validatedField, ValidationResult result) {
		// Called by the input states; putResult recombines and notifies only while revalidation is
		// on.
		super.putResult(validatedField, result);
	}

	public <T> void addValidator(ValidatedField<T> validatedField, Validator<T> validator) {
		// registerValidator puts the validator in both the lenient and the strict list, and it is
		// then also passed to the state's addValidator.
		registerValidator(validatedField, validator);
		getOrCreate(validatedField).addValidator(validator);
	}

	protected void onFieldResult(ValidationOutcome subResult, ValidatedField<?> entryKey) {
	}

	@Override
	protected void onValidated(Map<ValidatedField<?>, ValidationResult> resultMap, ValidationOutcome outcome) {
		ValidatedField<?> firstInvalidField = null;
		for (Map.Entry<ValidatedField<?>, ValidationResult> fieldValidationResultEntry : resultMap.entrySet()) {
			ValidationResult subResult = fieldValidationResultEntry.getValue();
			// Only the first invalid field is recorded, but every field still reaches
			// onFieldResult.
			if (firstInvalidField == null && !subResult.isValid()) {
				firstInvalidField = fieldValidationResultEntry.getKey();
			}

			onFieldResult(subResult, fieldValidationResultEntry.getKey());
		}

		if (firstInvalidField != null) {
			firstInvalidField.getErrorView().focus();
		}
	}

	public <T> void unlinkValidator(ValidatedField<T> validatedField, Validator<T> validationRule) {
		ValidatedInput<T> imputState = getOrCreate(validatedField);
		imputState.addStrictValidator(validationRule);
	}

	public <T> void linkValidator(ValidatedField<T> validatedField, Validator<T> validationRule) {
		ValidatedInput<T> imputState = getOrCreate(validatedField);
		imputState.addLenientValidator(validationRule);
	}

	public <T> void registerValidator(ValidatedField<T> validatedField, Validator<T> validationRule) {
		linkValidator(validatedField, validationRule);
		unlinkValidator(validatedField, validationRule);
	}
}
