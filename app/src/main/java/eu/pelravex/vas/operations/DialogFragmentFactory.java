/*
 * Builds a confirmation dialog fragment from the owner's positive, negative and title text ids and
 * the message id given at construction. create returns whatever createDialog builds, and each call
 * produces a new fragment.
 */
package eu.pelravex.vas.operations;

import android.support.v4.app.DialogFragment;

import eu.pelravex.vas.fragments.Factory;
import eu.pelravex.vas.ui.dialog.select.BundleDialogBuilder;

class DialogFragmentFactory implements Factory
{
	/**
	 * Used as the dialog's message text id.
	 */
	final int requestCode;
	final ConfirmDialogOperation owner;

	DialogFragmentFactory(ConfirmDialogOperation owner, int requestCode)
	{
		this.owner = owner;
		this.requestCode = requestCode;
	}

	public DialogFragment createDialog()
	{
		return new BundleDialogBuilder().setPositiveButton(owner.tryAgainTextId).setNegativeButton(owner.cancelTextId).setTitle(owner.infoTextId)
				.setMessage(requestCode).build();
	}

	@Override
	public Object create()
	{
		return createDialog();
	}
}
