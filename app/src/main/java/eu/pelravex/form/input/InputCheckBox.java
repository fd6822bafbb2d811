/*
 * Check box used as a Boolean form input. The caller's OnCheckedChangeListener and the
 * value-change listener are only stored in fields. The single internal CheckBoxChangeListener is
 * what gets registered with the CheckBox, and it notifies the value listener before the caller's
 * listener. A lazily built error decorator supports validation.
 */
package eu.pelravex.form.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import eu.pelravex.android.style.CompoundButtonStyle;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.form.validation.ValidatedField;
import eu.pelravex.form.validation.ValidationView;
import eu.pelravex.form.validation.view.ErrorViewDecorator;

public class InputCheckBox extends CheckBox implements ViewInput, ValidatedField {

	CompoundButton.OnCheckedChangeListener checkedChangeListener;
	private CompoundButton.OnCheckedChangeListener internalListener = new CheckBoxChangeListener(this);

	private ValueChangeListener<? super Boolean> valueChangeListener;
	private ErrorViewDecorator validator;

	public InputCheckBox(Context context) {
		super(context);
	}

	public InputCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public InputCheckBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	final void notifyValueChanged() {
		if (valueChangeListener != null) {
			valueChangeListener.onValueChanged(this);
		}
	}

	/**
	 * Only the internal listener is ever handed to the superclass, so both setters route events
	 * through CheckBoxChangeListener. Until one of them runs, no check change is reported.
	 */
	private void updateListener() {
		super.setOnCheckedChangeListener(internalListener);
	}

	@Override
	public void initialize(StyleNode styles) {
		styles.getStyleable(CompoundButtonStyle.class).apply(this);
	}
	
	public Boolean getBooleanValue() {
		return isChecked();
	}

	@Override
	public View getView() {
		return this;
	}

	@Override
	public ValidationView getErrorView() {
		if (validator == null) {
			validator = new ErrorViewDecorator(this, this);
		}
		return validator;
	}

	@Override
	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		this.checkedChangeListener = listener;
		updateListener();
	}

	@Override
	public void setOnValueChangedListener(ValueChangeListener valueSelectedListener) {
		this.valueChangeListener = valueSelectedListener;
		updateListener();
	}

	public void setValue(Boolean value) {
		// Null counts as unchecked, so setValue(null) leaves the box cleared.
		setChecked(value != null && value);
	}

	@Override
	public void setValue(Object value) {
		// A non-Boolean argument throws ClassCastException at this cast.
		setValue((Boolean) value);
	}

	@Override
	public Object getValue() {
		return getBooleanValue();
	}
}
