package eu.pelravex.vas.terms;

import eu.pelravex.operations.Queue;
import eu.pelravex.vas.actions.TypedActionResult;

/**
 * Sends each enqueued result straight to onSuccess of the owning TermsBox.
 */
class TermsBoxCallback implements Queue<TypedActionResult> {

	final TermsBox termsBox;

	TermsBoxCallback(TermsBox termsBox) {
		this.termsBox = termsBox;
	}

	@Override
	public void enqueue(TypedActionResult item) {
		termsBox.onSuccess(item);
	}
}
