/*
 * Rejects values above the given bound, with that bound formatted into the localized error message
 * when it is built.
 */
package eu.pelravex.form.validation;

import android.content.Context;

import eu.pelravex.form.R;

public class MaxValueValidator<N extends Comparable<N>> extends RangeValidator<N> {

	public MaxValueValidator(N number, Context context) {
		super(number, maxBound, context.getString(R.string.validation_max_value, number));
	}

}
