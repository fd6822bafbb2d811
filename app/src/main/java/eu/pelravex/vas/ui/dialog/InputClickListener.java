/*
 * Handles the positive button of an InputTextDialog. It puts the current input text under the key
 * that InputCallback reads and lets the dialog add entries through onPrepareResult. It then
 * dispatches a positive ButtonClickEvent carrying that bundle and dismisses the dialog unless the
 * dialog opts out.
 */
package eu.pelravex.vas.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;

import eu.pelravex.android.dialog.ButtonClickEvent;
import eu.pelravex.form.labeled.LabeledInputText;

class InputClickListener implements DialogInterface.OnClickListener {

	final InputTextDialog dialog;
	final LabeledInputText input;

	InputClickListener(InputTextDialog dialog, LabeledInputText input) {
		super();
		this.dialog = dialog;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface d, int which) {
		Bundle result = new Bundle();
		result.putString("InputTextDialog.NEW_NAME", input.getText());
		dialog.onPrepareResult(result);
		ButtonClickEvent event = new ButtonClickEvent(DialogInterface.BUTTON_POSITIVE, result);
		dialog.dispatch(event);
		if (dialog.shouldDismissOnSubmit())
			dialog.dismiss();
	}

}
