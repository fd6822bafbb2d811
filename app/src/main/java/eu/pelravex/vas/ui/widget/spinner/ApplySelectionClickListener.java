/*
 * Dialog button handler that commits the adapter's pending choices, converts the adapter's
 * selected item with fromAdapterItem, applies it to the spinner, and then dismisses the dialog.
 * The button index argument is never read.
 */
package eu.pelravex.vas.ui.widget.spinner;

import android.content.DialogInterface;

import eu.pelravex.vas.adapters.MultiSelectAdapter;

class ApplySelectionClickListener implements DialogInterface.OnClickListener {
    final MultiChoiceSpinner spinner;

    ApplySelectionClickListener(MultiChoiceSpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ((MultiSelectAdapter)this.spinner.getAdapter()).applyPending();
        // Runs after applyPending; moving it above would read the selection before the adapter
        // commits.
        this.spinner.applySelection(this.spinner.fromAdapterItem(((MultiSelectAdapter)this.spinner.getAdapter()).getSelectedItem()));
        dialogInterface.dismiss();
    }
}
