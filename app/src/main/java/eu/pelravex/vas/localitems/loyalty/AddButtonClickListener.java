/*
 * Handles the add button by running the fragment's form validator and submitting the card only if
 * the outcome is valid; an invalid form does nothing here.
 */
package eu.pelravex.vas.localitems.loyalty;

import android.view.View;

import eu.pelravex.form.validation.ValidationOutcome;

class AddButtonClickListener implements View.OnClickListener {

	final AddLoyaltyCardFragment fragment;

	AddButtonClickListener(AddLoyaltyCardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		ValidationOutcome outcome = fragment.validator.validate();
		if (outcome.isValid()) {
			fragment.submit();
		}
	}
}
