/*
 * Lower length limit for text input. Its message is either built from resources with the limit and
 * a plural form, or given directly.
 */
package eu.pelravex.form.validation.view;

import android.content.Context;

import eu.pelravex.form.R;
import eu.pelravex.form.validation.ValueValidator;

public class MinLengthRule extends ValueValidator {

	private int minLength;

	public MinLengthRule(Context context, int length) {
		this(context.getString(R.string.validation_min_text, length, context.getResources().getQuantityString(R.plurals.characters, length)), length);
	}

	public MinLengthRule(String text, int length) {
		super(text);
		this.minLength = length;
	}

	protected boolean isAtLeastMinLength(CharSequence charSequence) {
		// Inclusive: with a minimum of 3, "abc" passes and "ab" fails. A null input throws
		// NullPointerException here.
		return charSequence.length() >= minLength;
	}

	@Override
	protected boolean check(Object input) {
		return isAtLeastMinLength((CharSequence) input);
	}
}
