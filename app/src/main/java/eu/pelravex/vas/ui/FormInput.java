/*
 * Form input whose value can be observed, transformed into its own type and validated.
 */
package eu.pelravex.vas.ui;

import eu.pelravex.form.input.ObservableValue;
import eu.pelravex.form.validation.Validator;

public interface FormInput<T> extends ObservableValue<T>, SelfTransformer<T> {
	Validator<T> getValidator();
}
