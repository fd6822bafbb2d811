package eu.pelravex.form.input;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Input for inserting non decimal numbers
 * 
 */
public class InputLong extends BasicInputText {

	public InputLong(Context context) {
		super(context);
		configureInput();
	}

	public InputLong(Context context, AttributeSet attrs) {
		super(context, attrs);
		configureInput();
	}

	/**
	 * This implementation sets up the input's type.
	 * 
	 * @see {@link InputType#TYPE_CLASS_NUMBER}
	 */
	private void configureInput() {
		// Without signed or decimal flags the keyboard offers digits only.
		setInputType(InputType.TYPE_CLASS_NUMBER);
	}

	@Override
	protected Object parseValue(String value) {
		return parseLong(value);
	}

	protected Long parseLong(String value) {
		// Text outside the long range, such as "9223372036854775808", throws
		// NumberFormatException.
		return Long.parseLong(value);
	}
	
	/**
	 * Set text when is given value not null.
	 */
	public void setValue(Long value) {
		// Null leaves the current text unchanged instead of clearing it.
		if (value != null) {
			setText(String.valueOf(value));
		}
	}

	@Override
	public void setValue(Object value) {
		// A value that is not a Long throws ClassCastException.
		setValue((Long) value);
	}
}
