/*
 * Time-of-day field. It uses InputTime as its input and turns the item's Calendar bounds into
 * TimeValidator min and max checks that use VasContext's shared instance.
 */
package eu.pelravex.vas.form;

import android.content.Context;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.form.validation.Validator;
import eu.pelravex.form.validation.date.TimeValidator;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.ui.input.InputCalendar;
import eu.pelravex.vas.ui.input.InputTime;

import java.util.Calendar;

/**
 * Calendar field restricted to a time of day.
 */
public class TimeController extends CalendarField {

    public TimeController(BoundsProvider options, StyleChildren styleProvider) {
        super(options, styleProvider);
    }

    @Override
    protected Validator<Calendar> createUpperBoundValidator(Object maxValue) {
        // The bound is cast to Calendar without a null check and handed straight to
        // TimeValidator.createMax.
        return TimeValidator.createMax((Calendar) maxValue, VasContext.getInstance());
    }

    protected Validator<Calendar> createMinValidator(Calendar minValue) {
        return TimeValidator.createMin(minValue, VasContext.getInstance());
    }

    /**
     * The item bound is the earliest allowed time; the max comes from createUpperBoundValidator.
     */
    @Override
    protected Validator createLowerBoundValidator(Object val) {
        return createMinValidator((Calendar) val);
    }

    @Override
    protected InputCalendar createInputCalendar(Context context) {
        // The base class gets its input through this hook; returning InputTime is what makes this
        // field a time field.
        return new InputTime(context);
    }
}
