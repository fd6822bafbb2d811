/*
 * Base for presence rules; given a Context, it uses the localized field-filled text as its error
 * message.
 */
package eu.pelravex.form.validation;

import android.content.Context;

import eu.pelravex.form.R;

public abstract class RequiredValidator<V> extends ValueValidator<V> {

	protected RequiredValidator(Context context) {
		this(context.getString(R.string.validation_field_filled));
	}

	protected RequiredValidator(String errorMessage) {
		super(errorMessage);
	}

}
