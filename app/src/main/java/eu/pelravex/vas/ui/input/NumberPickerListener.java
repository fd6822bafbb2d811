/*
 * Turns quantity changes into form value events: the new quantity is ignored and the picker itself
 * is passed on, so the listener reads the value from the picker.
 */
package eu.pelravex.vas.ui.input;

import eu.pelravex.form.input.ValueChangeListener;
import eu.pelravex.vas.quantity.OnQuantityChangeListener;
import eu.pelravex.vas.quantity.Quantity;

class NumberPickerListener implements OnQuantityChangeListener
{
	final ValueChangeListener listener;
	final InputNumberPicker picker;

	NumberPickerListener(InputNumberPicker picker, ValueChangeListener listener)
	{
		this.picker = picker;
		this.listener = listener;
	}

	@Override
	public void onQuantityChanged(Quantity quantity)
	{
		listener.onValueChanged(picker);
	}
}
