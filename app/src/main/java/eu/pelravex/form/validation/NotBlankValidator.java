/*
 * Fails on null and on text that is empty after trimming; any other non-null value passes.
 */
package eu.pelravex.form.validation;

import android.content.Context;

public class NotBlankValidator<V> extends RequiredValidator<V> {

	public NotBlankValidator(Context context) {
		super(context);
	}

	public NotBlankValidator(String errorMessage) {
		super(errorMessage);
	}

	@Override
	protected boolean check(V value) {
		if (value == null)
			return false;
		if (value instanceof CharSequence) {
			// Whitespace-only text such as "  " trims to length zero and fails.
			return value.toString().trim().length() != 0;
		}
		return true;
	}
}
