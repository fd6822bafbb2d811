package eu.pelravex.vas.shoplist;

import eu.pelravex.form.labeled.LabeledInputText;

/**
 * Moves the edit cursor to the end of a labeled input's text, run after the create-list dialog
 * posts it.
 */
class CursorToEndRunnable implements Runnable {
	final CreateShopListDialog dialog;
	final LabeledInputText labeledInputText;

	CursorToEndRunnable(CreateShopListDialog dialog, LabeledInputText labeledInputText) {
		this.dialog = dialog;
		this.labeledInputText = labeledInputText;
	}

	@Override
	public void run() {
		int nameLength = this.labeledInputText.getEditText().length();
		// Empty text is skipped, leaving the selection untouched.
		if (nameLength != 0) {
			this.labeledInputText.getEditText().setSelection(nameLength);
		}
	}
}
