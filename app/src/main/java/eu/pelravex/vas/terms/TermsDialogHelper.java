/*
 * Supplies the two dialog kinds that TermsDialogListener shows: a TermsListFragment for a single
 * dialog and a TermsDialogFragment for the list dialog. Both are built from the terms alone, with
 * no custom buttons or tag. Results go to the queue passed to the base.
 */
package eu.pelravex.vas.terms;

import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.operations.Queue;
import eu.pelravex.vas.actions.TypedActionResult;
import eu.pelravex.vas.terms.model.Terms;
import eu.pelravex.vas.ui.dialog.select.BaseDialogFragment;

/**
 * Shows terms in dialogs
 * 
 */
public class TermsDialogHelper extends TermsDialogListener {

	public TermsDialogHelper(DialogManager dialogManager, Queue<? super TypedActionResult> enqueue) {
		super(dialogManager, enqueue);
	}

	@Override
	protected BaseDialogFragment createDialog(Terms terms) {
		return TermsListFragment.newInstance(terms);
	}

	@Override
	protected BaseTermsListDialogFragment createTermsListDialog(Terms terms) {
		return TermsDialogFragment.newInstance(terms);
	}
}
