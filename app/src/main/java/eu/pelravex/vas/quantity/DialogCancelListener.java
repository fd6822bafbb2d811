/*
 * Negative-button handler that closes the picker's edit dialog and clears the picker's reference
 * to it.
 */
package eu.pelravex.vas.quantity;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
	final NumberPicker picker;

	DialogCancelListener(NumberPicker picker) {
		this.picker = picker;
	}
	@Override
	public void onClick(DialogInterface which, int text) {
		picker.dialog.dismiss();
		// Cleared so the already-showing check in showDialog finds no dialog.
		picker.dialog = null;
	}
}
