/*
 * Forwards a click on the checkbox text to the view's TermsClickHandler, passing the terms bound
 * when this listener was created.
 */
package eu.pelravex.vas.terms;

import android.view.View;

import eu.pelravex.vas.terms.model.Terms;

class TermsLinkClickListener implements View.OnClickListener {

	final TermsCheckBoxView view;

	final Terms terms;

	TermsLinkClickListener(TermsCheckBoxView view, Terms terms) {
		this.view = view;
		this.terms = terms;
	}

	@Override
	public void onClick(View v) {
		view.listener.onTermsClicked(terms);
	}
}
