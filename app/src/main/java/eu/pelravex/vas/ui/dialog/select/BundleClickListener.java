/*
 * Handles any button of a BundleDialogFragment: it dismisses the fragment and dispatches a
 * ButtonClickEvent that carries the pressed button's which value.
 */
package eu.pelravex.vas.ui.dialog.select;

import android.content.DialogInterface;

import eu.pelravex.android.dialog.ButtonClickEvent;

class BundleClickListener implements DialogInterface.OnClickListener {

	final BundleDialogFragment dialog;

	BundleClickListener(BundleDialogFragment dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface d, int which) {

		dialog.dismissAndDispatch(new ButtonClickEvent(which));
	}

}
