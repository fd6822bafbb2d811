/*
 * Dialog button handler that calls cancelSelection on the spinner and then dismisses the dialog,
 * whichever button was pressed.
 */
package eu.pelravex.vas.ui.widget.spinner;

import android.content.DialogInterface;

class ConfirmSelectionClickListener implements DialogInterface.OnClickListener {
    final MultiChoiceSpinner spinner;

    ConfirmSelectionClickListener(MultiChoiceSpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.spinner.cancelSelection();
        dialogInterface.dismiss();
    }
}
