/*
 * Limits a Calendar to a minimum or maximum date-time. Calendar.compareTo compares full instants,
 * and the factories choose the bound and the message. The message embeds the bound formatted as
 * date and time.
 */
package eu.pelravex.form.validation.date;

import android.content.Context;

import eu.pelravex.android.utils.DateFormats;
import eu.pelravex.form.R;
import eu.pelravex.form.validation.RangeValidator;

import java.util.Calendar;

public class DateTimeValidator extends RangeValidator<Calendar> {

	public static DateTimeValidator createMin(Calendar calendar, Context context) {
		return new DateTimeValidator(calendar, minBound, context, R.string.validation_min_date);
	}

	public static DateTimeValidator createMax(Calendar calendar, Context context) {
		return new DateTimeValidator(calendar, maxBound, context, R.string.validation_max_date);
	}

	private DateTimeValidator(Calendar calendar, Comparison bound, Context context, int message) {
		super(calendar, bound, context.getString(message, DateFormats.formatDateTime(calendar)));
	}
}
