/*
 * Builds the spinner widget for form items whose bounds are Calendar values. createSpinner
 * delegates to createCalendar, which asks the subclass for a concrete InputCalendar and then
 * copies each non-null lower and upper bound onto it as the widget's minimum and maximum.
 */
package eu.pelravex.vas.form;

import android.content.Context;
import android.widget.TextView;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.ui.input.InputCalendar;

import java.util.Calendar;

public abstract class CalendarField extends SpinnerFormItem {

	protected CalendarField(BoundsProvider limitsProvider,
			StyleChildren styleChildren) {
		super(limitsProvider, styleChildren);
	}

	private void applyLimits(InputCalendar calendar) {
		if (getLowerBound() != null) {
			// The cast assumes the bounds provider yields Calendar objects; any other type throws
			// ClassCastException here, and a null bound leaves that side of the widget unlimited.
			calendar.setMinCalendar((Calendar) getLowerBound());
		}
		if (getUpperBound() != null) {
			calendar.setMaxCalendar((Calendar) getUpperBound());
		}
	}

	protected InputCalendar createCalendar(Context context) {
		InputCalendar calendar = createInputCalendar(context);
		applyLimits(calendar);
		return calendar;
	}

	protected abstract InputCalendar createInputCalendar(Context context);

	@Override
	protected TextView createSpinner(Context context) {
		return createCalendar(context);
	}
}
