/*
 * Click handler for the picker's value text; it opens the edit dialog unless one is already
 * showing.
 */
package eu.pelravex.vas.quantity;

import android.view.View;

class NumberPickerOpenListener implements View.OnClickListener {
	final NumberPicker picker;

	NumberPickerOpenListener(NumberPicker picker) {
		this.picker = picker;
	}
	@Override
	public void onClick(View v) {
		picker.showDialog();
	}
}
