/*
 * Calendar form item for picking both a date and a time of day. It supplies an InputDateTime
 * widget and turns Calendar lower and upper bounds into DateTimeValidator minimum and maximum
 * checks. CalendarField also applies the same bounds to the widget.
 */
package eu.pelravex.vas.form;

import android.content.Context;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.form.validation.Validator;
import eu.pelravex.form.validation.date.DateTimeValidator;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.ui.input.InputCalendar;
import eu.pelravex.vas.ui.input.InputDateTime;

import java.util.Calendar;

@SuppressWarnings("unchecked" )
public class DateTimeField extends CalendarField {

	public DateTimeField(BoundsProvider limitsProvider, StyleChildren styleChildren) {
		super(limitsProvider, styleChildren);
	}

	protected Validator<Calendar> createDateTimeValidator(Calendar limit) {
		return DateTimeValidator.createMin(limit, VasContext.getInstance());
	}

	@SuppressWarnings("rawtypes" )
	@Override
	protected Validator createLowerBoundValidator(Object limit) {
		// limit must be a Calendar or the cast throws ClassCastException.
		return createDateTimeValidator((Calendar) limit);
	}

	@Override
	protected Validator<Calendar> createUpperBoundValidator(
			Object limit) {
		// The upper bound becomes a maximum date-time check, mirroring the minimum built for the
		// lower bound.
		return DateTimeValidator.createMax((Calendar) limit, VasContext.getInstance());
	}

	@Override
	protected InputCalendar createInputCalendar(Context context) {
		return new InputDateTime(context);
	}

}
