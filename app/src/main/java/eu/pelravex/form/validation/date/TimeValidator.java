/*
 * Limits a Calendar to a minimum or maximum time; the message shows only the bound's time.
 * Calendar.compareTo still compares full instants, so the date parts of both Calendars affect the
 * result.
 */
package eu.pelravex.form.validation.date;

import android.content.Context;

import eu.pelravex.android.utils.DateFormats;
import eu.pelravex.form.R;
import eu.pelravex.form.validation.RangeValidator;

import java.util.Calendar;

public class TimeValidator extends RangeValidator<Calendar> {

	public static TimeValidator createMin(Calendar calendar, Context context) {
		return new TimeValidator(calendar, minBound, context, R.string.validation_min_time);
	}

	public static TimeValidator createMax(Calendar calendar, Context context) {
		return new TimeValidator(calendar, maxBound, context, R.string.validation_max_time);
	}

	private TimeValidator(Calendar calendar, Comparison bound, Context context, int message) {
		super(calendar, bound, context.getString(message, DateFormats.formatTime(calendar)));
	}
}
