/*
 * Keeps no fields, so nothing passed in changes what later calls return.
 */
package eu.pelravex.vas.locations.stub;

import android.content.Context;
import android.view.View;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.form.input.ValueChangeListener;
import eu.pelravex.form.validation.Validator;
import eu.pelravex.vas.locations.LocationField;

/**
 * Placeholder field: it shows an empty view, ignores values and listeners, returns null for both
 * values and always validates.
 */
public class StubLocationView implements LocationField<Object, Object> {

	@Override
	public View createView(Context context) {
		// A new empty View is created on each call.
		return new View(context);
	}

	@Override
	public void initialize(StyleNode conf) {

	}

	@Override
	public void accept(Object value) {

	}

	@Override
	public Validator<Object> getValidator() {
		// Builds a new StubValidator around this field on every call.
		return new StubValidator(this);
	}

	@Override
	public Object getValue() {
		return null;
	}

	@Override
	public void setOnValueChangedListener(
			ValueChangeListener<? super Object> listener) {

	}

	@Override
	public void setValidationResult(Object value) {

	}

	@Override
	public Object transform() {
		// Returns null like getValue, so callers of either must handle null.
		return null;
	}

}
