/*
 * Plain text input whose value is the typed text unchanged. It also supplies a lazily created
 * error-view decorator for validation.
 */
package eu.pelravex.form.input;

import android.content.Context;
import android.util.AttributeSet;

import eu.pelravex.form.validation.ValidatedField;
import eu.pelravex.form.validation.ValidationView;
import eu.pelravex.form.validation.view.ErrorViewDecorator;

/**
 * 
 * @see DefaultInputText#parseString(String)
 * 
 */
public class DefaultInputText extends BasicInputText<CharSequence> implements ValidatedField<CharSequence> {

	private ErrorViewDecorator validator;

	public DefaultInputText(Context context) {
		super(context);
	}

	public DefaultInputText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected CharSequence parseValue(String value) {
		return parseString(value);
	}

	/**
	 * Just returns value
	 */
	protected String parseString(String value) {
		return value;
	}

	@Override
	public ValidationView getErrorView() {
		// The decorator is built on the first call and reused afterwards, so every caller shares
		// one instance. Its first constructor argument is null here, whereas InputCheckBox passes
		// itself.
		if (validator == null) {
			validator = new ErrorViewDecorator(null, this);
		}
		return validator;
	}
}
