/*
 * Validator that accepts every model: validate returns a new ValidResult without reading either
 * the model or the stored view.
 */
package eu.pelravex.vas.locations.stub;

import eu.pelravex.form.validation.ValidResult;
import eu.pelravex.form.validation.ValidationOutcome;
import eu.pelravex.form.validation.Validator;

class StubValidator implements Validator<Object> {
	final StubLocationView view;

	StubValidator(StubLocationView view) {
		this.view = view;
	}

	@Override
	public ValidationOutcome validate(Object model) {
		return new ValidResult();
	}
}
