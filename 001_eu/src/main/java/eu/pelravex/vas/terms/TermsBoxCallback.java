package eu.pelravex.vas.terms;

import eu.pelravex.operations.Queue2;
import eu.pelravex.vas.actions.TypedActionResult;

/**
 * Sends each enqueued result straight to onSuccess of the owning TermsBox.
 */
class TermsBoxCallback implements Queue2<TypedActionResult> {

	final TermsBox termsBox;

	TermsBoxCallback(TermsBox termsBox) {
		this.termsBox = termsBox;
	}

	@Override
	public void enqueue(TypedActionResult item) {
		termsBox.onSuccess(item);
	}
}
