/*
 * A terms list dialog. newInstance packs the terms into fragment arguments. customizeDialog hands
 * the builder and the presenter's terms to a TermsButtonsBinder, and the list rows come from
 * SingleTermsItemFactory. Event arguments are rebuilt from the presenter's current terms, and the
 * title comes from a string resource.
 */
package eu.pelravex.vas.terms;

import android.os.Bundle;

import eu.pelravex.vas.R;
import eu.pelravex.vas.terms.model.Terms;
import eu.pelravex.vas.ui.dialog.DialogBuilder;

public class TermsDialogFragment extends BaseTermsListDialogFragment {

	public static TermsDialogFragment newInstance(Terms terms) {
		TermsDialogFragment fragment = new TermsDialogFragment();
		fragment.setArguments(createArguments(terms));
		return fragment;
	}

	@Override
	protected void customizeDialog(DialogBuilder b) {
		showDialog(b, new TermsButtonsBinder(this));
	}
	
	/**
	 * Subclasses can override this to bind buttons with their own binder.
	 */
	protected void showDialog(DialogBuilder b, TermsButtonsBinder buttonsBinder) {
		buttonsBinder.bindButtons(b, getPresenterTerms());
	}

	@Override
	protected TermsItemMapper createItemFactory() {
		return new SingleTermsItemFactory();
	}

	@Override
	protected Bundle createEventArgs() {
		return createArguments(getPresenterTerms());
	}

	@Override
	protected String getTitle() {
		return getString(R.string.terms_title);
	}
}
