/*
 * A click handler that does nothing, set on the picker itself so clicks on its own area have no
 * effect.
 */
package eu.pelravex.vas.quantity;

import android.view.View;

class NumberPickerNoopClickListener implements View.OnClickListener {
	final NumberPicker picker;
	
	NumberPickerNoopClickListener(NumberPicker picker) {
		super();
		this.picker = picker;
	}

	@Override
	public void onClick(View v) {
	}
}
