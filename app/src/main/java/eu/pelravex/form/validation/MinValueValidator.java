/*
 * Rejects values below the given minimum, with the minimum formatted into its message.
 */
package eu.pelravex.form.validation;

import android.content.Context;

import eu.pelravex.form.R;

public class MinValueValidator<N extends Comparable<N>> extends RangeValidator<N> {

	public MinValueValidator(N min, Context context) {
		super(min, minBound, context.getString(R.string.validation_min_value, min));
	}

}
