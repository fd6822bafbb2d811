package eu.pelravex.form.input;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Input for inserting (floating number).
 * 
 */
public class InputFloat extends BasicInputText {

	public InputFloat(Context context) {
		super(context);
		configureInput();
	}

	public InputFloat(Context context, AttributeSet attrs) {
		super(context, attrs);
		configureInput();
	}

	/**
	 * This implementation sets up the input's type.
	 * 
	 * @see {@link InputType#TYPE_CLASS_NUMBER}, {@link InputType#TYPE_NUMBER_FLAG_DECIMAL}
	 */
	private void configureInput() {
		// The decimal flag lets the keyboard accept a fractional part.
		setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	}

	@Override
	protected Object parseValue(String value) {
		return parseFloat(value);
	}

	protected Float parseFloat(String value) {
		// Text that cannot be parsed, such as a lone "-", throws NumberFormatException.
		return Float.parseFloat(value);
	}
	
	/**
	 * Set text when is given value not null.
	 */
	public void setValue(Float value) {
		// Null leaves the current text unchanged instead of clearing it.
		if (value != null) {
			setText(String.valueOf(value));
		}
	}

	@Override
	public void setValue(Object value) {
		// A value that is not a Float throws ClassCastException.
		setValue((Float) value);
	}
}
