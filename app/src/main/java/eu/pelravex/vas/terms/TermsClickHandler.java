package eu.pelravex.vas.terms;

import eu.pelravex.vas.terms.model.Terms;

/**
 * Receives clicks on the terms as a whole, such as on the checkbox text in TermsCheckBoxView.
 */
public interface TermsClickHandler {

	/**
	 * Called when terms are clicked
	 */
	public abstract void onTermsClicked(Terms terms);

}
