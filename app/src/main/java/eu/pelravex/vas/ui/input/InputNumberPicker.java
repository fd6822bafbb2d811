/*
 * Wraps the quantity NumberPicker as a form input whose value is the current Quantity. setValue
 * and getValue map the generic form calls onto setCurrentValue and getQuantity. A form value
 * listener is adapted into the picker's change listener through NumberPickerListener, which
 * reports this view as the changed input.
 */
package eu.pelravex.vas.ui.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import eu.pelravex.form.input.ValueChangeListener;
import eu.pelravex.form.input.ViewInput;
import eu.pelravex.vas.quantity.NumberPicker;
import eu.pelravex.vas.quantity.Quantity;

public class InputNumberPicker extends NumberPicker implements ViewInput
{
	public InputNumberPicker(Context context)
	{
		super(context);
	}

	public InputNumberPicker(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public View getView()
	{
		return this;
	}

	public Quantity getCurrentQuantity()
	{
		return getQuantity();
	}

	@Override
	public void setOnValueChangedListener(ValueChangeListener listener)
	{
		setOnChangeListener(new NumberPickerListener(this, listener));
	}

	public void setValue(Quantity value)
	{
		setCurrentValue(value);
	}

	@Override
	public void setValue(Object value)
	{
		setValue((Quantity) value);
	}

	@Override
	public Object getValue()
	{
		return getCurrentQuantity();
	}

}
