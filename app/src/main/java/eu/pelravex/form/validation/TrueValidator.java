/*
 * Passes only a true Boolean; null fails in the base validator before unboxing, so isTrue never
 * sees it.
 */
package eu.pelravex.form.validation;

import android.content.Context;

public class TrueValidator extends RequiredValidator<Boolean> {

	public TrueValidator(Context context) {
		super(context);
	}

	protected boolean isTrue(Boolean value) {
		return value;
	}

	@Override
	protected boolean check(Boolean value) {
		return isTrue(value);
	}

}
