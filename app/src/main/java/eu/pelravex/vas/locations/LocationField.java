package eu.pelravex.vas.locations;

import eu.pelravex.vas.ui.FormInput;

public interface LocationField<T, E> extends FormInput<T> {

	/**
	 * Validation result of type E, kept apart from the form input's own value.
	 */
	public void setValidationResult(E value);
}
