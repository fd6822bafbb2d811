/*
 * Handles the positive button of VariantsDialogFragment: it dismisses the dialog and dispatches a
 * positive click event that carries the currently selected variant.
 */
package eu.pelravex.vas.product.options.resolver;

import android.content.DialogInterface;
import android.os.Bundle;

import eu.pelravex.android.dialog.ButtonClickEvent;

class VariantSelectionListener implements DialogInterface.OnClickListener {
	final VariantsDialogFragment fragment;

	VariantSelectionListener(VariantsDialogFragment dialog) {
		this.fragment = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// the id of the selected variant is returned under this key
		Bundle returnData = new Bundle(1);
		// Requires selectedPosition to be a valid index into variants; the fragment starts it at
		// the default variant's index, or at 0.
		returnData.putLong(VariantsDialogFragment.SELECTED_VARIANT_POSITION, fragment.variants.get(fragment.selectedPosition).getId());
		fragment.dismissAndDispatch(new ButtonClickEvent(DialogInterface.BUTTON_POSITIVE, returnData));
	}
}
