/*
 * Calendar form item for picking a date. It supplies an InputDate widget and turns Calendar lower
 * and upper bounds into DateValidator minimum and maximum checks, while CalendarField applies the
 * same bounds to the widget itself.
 */
package eu.pelravex.vas.form;

import android.content.Context;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.form.validation.Validator;
import eu.pelravex.form.validation.date.DateValidator;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.ui.input.InputCalendar;
import eu.pelravex.vas.ui.input.InputDate;

import java.util.Calendar;

@SuppressWarnings("unchecked" )
public class DateField extends CalendarField {

	public DateField(BoundsProvider limitsProvider, StyleChildren styleChildren) {
		super(limitsProvider, styleChildren);
	}

	protected Validator<Calendar> createDateValidator(Calendar limit) {
		return DateValidator.createMin(limit, VasContext.getInstance());
	}

	@SuppressWarnings("rawtypes" )
	@Override
	protected Validator createLowerBoundValidator(Object limit) {
		// limit must be a Calendar or the cast throws ClassCastException.
		return createDateValidator((Calendar) limit);
	}

	@Override
	protected Validator<Calendar> createUpperBoundValidator(
			Object limit) {
		// The upper bound becomes a maximum-date check, mirroring the minimum built for the lower
		// bound.
		return DateValidator.createMax((Calendar) limit, VasContext.getInstance());
	}

	@Override
	protected InputCalendar createInputCalendar(Context context) {
		return new InputDate(context);
	}

}
