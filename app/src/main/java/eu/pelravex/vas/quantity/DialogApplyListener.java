/*
 * Positive-button handler for the picker's edit dialog: it hands the dialog's text field to
 * NumberPicker.applyText, which parses, clamps, stores and reports the value, then dismisses the
 * dialog.
 */
package eu.pelravex.vas.quantity;

import android.content.DialogInterface;

import eu.pelravex.form.labeled.LabeledInputText;

class DialogApplyListener implements DialogInterface.OnClickListener {
	final NumberPicker picker;
	final LabeledInputText labeledText;
	DialogApplyListener(NumberPicker picker, LabeledInputText labeledText) {
		super();
		this.picker = picker;
		this.labeledText = labeledText;
	}

	@Override
	public void onClick(DialogInterface which, int text) {
		picker.applyText(labeledText.getEditText());
	}
}
