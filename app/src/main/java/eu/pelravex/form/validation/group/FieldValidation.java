/*
 * Treats several fields as one unit that is itself Validatable, so it can sit as a single entry in
 * another group. Each field gets an IdentityState that passes its result on unchanged. Results
 * arrive through the group callback and are folded by their state in combineResults. setEnabled
 * switches between optional and required and recombines. After a full validate, each invalid field
 * outcome is written to that field's input state as its error message.
 */
package eu.pelravex.form.validation.group;

import android.content.Context;
import android.util.Pair;

import eu.pelravex.form.R;
import eu.pelravex.form.validation.EnableListener;
import eu.pelravex.form.validation.InvalidResult;
import eu.pelravex.form.validation.Validatable;
import eu.pelravex.form.validation.ValidatedField;
import eu.pelravex.form.validation.ValidatedInput;
import eu.pelravex.form.validation.ValidationCallback;
import eu.pelravex.form.validation.ValidationOutcome;
import eu.pelravex.form.validation.ValidationResult;
import eu.pelravex.form.validation.ValidationState;
import eu.pelravex.form.validation.ValidResult;

import java.util.Map;

public class FieldValidation extends FormValidationGroup implements Validatable<ValidationOutcome> {

	private EnableListener enableListener;
	private String emptyMessage;
	private boolean required;

	public FieldValidation(ResultListener listener, EnableListener enableListener, Context context) {
		// The empty message comes from the app's string resources.
		this(listener, enableListener, context.getString(R.string.validation_field_filled));
	}

	public FieldValidation(ResultListener listener, EnableListener enableListener, String emptyMessage) {
		super(listener);
		init(enableListener, emptyMessage);
	}

	private ValidationOutcome errorOf(ValidationResult errorResult) {
		return new InvalidResult(errorResult.getMessage());
	}

	private void init(EnableListener enableListener, String emptyMessage) {
		this.enableListener = enableListener;
		this.emptyMessage = emptyMessage;
	}

	@Override
	protected <T> ValidatedInput<T> createState(ValidatedField<T> validatedField, ValidationCallback validationCallback) {
		return new IdentityState<T>(validatedField, validationCallback);
	}

	// An empty required field is tolerated only while the group is optional and no field is valid yet.
	@Override
	protected ValidationOutcome combineResults(Map<ValidatedField<?>, ValidationResult> partialResult) {
		// The result depends on map order. Optional: [A EMPTY_REQUIRED, B VALID] stores A and then
		// returns A's error when B is reached; [B VALID, A EMPTY_REQUIRED] fails at A because
		// validResults is 1; [EMPTY, EMPTY_REQUIRED] is valid. Required: any EMPTY_REQUIRED fails
		// at once.
		int emptyValues = 0;
		int validResults = 0;
		Pair<ValidatedField<?>, ValidationResult> lastEmptyInvalidSubResult = null;

		for (Map.Entry<ValidatedField<?>, ValidationResult> entry : partialResult.entrySet()) {
			ValidationResult subResult = entry.getValue();
			ValidationState resultState = subResult.getState();
			switch(resultState) {
				case EMPTY:
					emptyValues++;
					break;
				case EMPTY_REQUIRED:
					if (!required && validResults <= 0) {
						emptyValues++;
						lastEmptyInvalidSubResult = new Pair<ValidatedField<?>, ValidationResult>(entry.getKey(), subResult);
					} else {
						// errorOf keeps only the message and drops the field state.
						return errorOf(subResult);
					}
					break;
				case NOT_VALID:
					return errorOf(subResult);
				case VALID:
					validResults++;
					if (lastEmptyInvalidSubResult != null) {
						return errorOf(lastEmptyInvalidSubResult.second);
					}
					break;
			}
		}

		// When required, a map with no entries also fails here, because 0 empty values equals size
		// 0.
		if (required && emptyValues == partialResult.size()) {
			return new InvalidResult(emptyMessage);
		}

		return new ValidResult();
	}

	@Override
	protected void onFieldResult(ValidationOutcome subResult, ValidatedField<?> entryKey) {
		if (!subResult.isValid()) {
			// Keys here come from validate, which reads them from the entries map, so the lookup
			// finds a state.
			ValidatedInput<?> inputState = get(entryKey);
			inputState.setErrorMessage(subResult.getMessage());
		}
	}

	/**
	 * Stores the flag read by combineResults, mirrors it to enableListener, then recombines the stored
	 * results. This notifies even while revalidation is off.
	 */
	@Override
	public void setEnabled(boolean flag) {
		required = flag;
		if (enableListener != null) {
			enableListener.setEnabled(flag);
		}

		validateAll();
	}

	/**
	 * Input state whose applyRule returns the current result unchanged, so each field's own
	 * validators decide its state.
	 */
	private static class IdentityState<T> extends ValidatedInput<T> {

		private IdentityState(ValidatedField<T> validatedField, ValidationCallback<T> validationCallback) {
			super(validatedField, validationCallback);
		}

		@Override
		protected ValidationResult applyRule(ValidationResult currentResult) {
			return currentResult;
		}
	}
}
