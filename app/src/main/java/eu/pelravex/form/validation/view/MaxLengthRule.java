/*
 * Upper length limit for text input. Its message is a resource string filled with the limit and
 * the plural form of the characters word for that count.
 */
package eu.pelravex.form.validation.view;

import android.content.Context;

import eu.pelravex.form.R;
import eu.pelravex.form.validation.ValueValidator;

public class MaxLengthRule extends ValueValidator{

	private int maxLength;

	public MaxLengthRule(Context context, int length) {
		// getQuantityString picks the plural form from the limit, so a limit of 1 and a limit of 5
		// can get different wording.
		super(context.getString(R.string.validation_max_text, length, context.getResources().getQuantityString(R.plurals.characters, length)));
		maxLength = length;
	}

	protected boolean isWithinLimit(CharSequence charSequence) {
		// Inclusive: with a limit of 10, a 10-character text passes and an 11-character text
		// fails.
		return charSequence.length() <= maxLength;
	}

	protected boolean isNullOrWithinLimit(CharSequence charSequence) {
		return charSequence == null || isWithinLimit(charSequence);
	}

	/**
	 * A null input passes here, while check reads length directly. A non-CharSequence input
	 * throws ClassCastException.
	 */
	@Override
	protected boolean passes(Object input) {
		return isNullOrWithinLimit((CharSequence) input);
	}

	@Override
	protected boolean check(Object input) {
		return isWithinLimit((CharSequence) input);
	}
}
