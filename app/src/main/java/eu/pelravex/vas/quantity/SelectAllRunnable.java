/*
 * Selects all text in the dialog's input field; NumberPicker posts it so that typing replaces the
 * prefilled value.
 */
package eu.pelravex.vas.quantity;

import android.text.Selection;

import eu.pelravex.form.labeled.LabeledInputText;

class SelectAllRunnable implements Runnable {
	final NumberPicker picker;
	final LabeledInputText labeledText;
	
	SelectAllRunnable(NumberPicker picker, LabeledInputText labeledText) {
		super();
		this.picker = picker;
		this.labeledText = labeledText;
	}

	@Override
	public void run() {
		Selection.selectAll(labeledText.getEditText().getText());
	}
}
