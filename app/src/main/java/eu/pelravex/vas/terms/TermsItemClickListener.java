package eu.pelravex.vas.terms;

import eu.pelravex.vas.terms.model.Terms;

public interface TermsItemClickListener {

	/**
	 * Click on SingleTerms, not on the Terms in general
	 */
	public abstract void onTermsEntryClicked(Terms.SingleTerms terms);
}
