/*
 * Limits a Calendar to a minimum or maximum date; the message shows only the bound's date. The
 * check still compares full instants, so a value later on the bound's day fails a max bound set to
 * an earlier time.
 */
package eu.pelravex.form.validation.date;

import android.content.Context;

import eu.pelravex.android.utils.DateFormats;
import eu.pelravex.form.R;
import eu.pelravex.form.validation.RangeValidator;

import java.util.Calendar;

public class DateValidator extends RangeValidator<Calendar> {

	public static DateValidator createMin(Calendar calendar, Context context) {
		return new DateValidator(calendar, minBound, context, R.string.validation_min_date);
	}

	public static DateValidator createMax(Calendar calendar, Context context) {
		return new DateValidator(calendar, maxBound, context, R.string.validation_max_date);
	}

	private DateValidator(Calendar calendar, Comparison bound, Context context, int message) {
		super(calendar, bound, context.getString(message, DateFormats.formatDate(calendar)));
	}
}
