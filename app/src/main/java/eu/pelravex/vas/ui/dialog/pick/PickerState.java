/*
 * Holds the calendar a picker dialog opens on, plus optional minimum and maximum dates, and copies
 * them into date and time pickers when a picker view is bound.
 */
package eu.pelravex.vas.ui.dialog.pick;

import android.widget.TimePicker;

import eu.pelravex.android.utils.CompatUtils;

import java.util.Calendar;
import java.util.GregorianCalendar;

import net.simonvt.datepicker.DatePicker;

class PickerState
{
    /**
     * Replaced by setCurrent before binding; the current-time default is used only if nothing is
     * set.
     */
    private Calendar current;

    private Calendar minDate;
    private Calendar maxDate;

    public PickerState()
    {
        current = new GregorianCalendar();
    }

    /**
     * Bounds are applied only when CompatUtils.isSdkAtLeast(11) holds; otherwise the picker gets
     * no bound and only the starting date is clamped by the builder.
     */
    private void applyMinDate(DatePicker datePicker)
    {
        if (minDate != null && CompatUtils.isSdkAtLeast(11))
        {
            datePicker.setMinDate(minDate.getTimeInMillis());
        }
    }

    private void applyMaxDate(DatePicker datePicker)
    {
        if (maxDate != null && CompatUtils.isSdkAtLeast(11))
        {
            datePicker.setMaxDate(maxDate.getTimeInMillis());
        }
    }

    public void bindTimePicker(TimePicker timePicker, TimePicker.OnTimeChangedListener listener)
    {
        timePicker.setCurrentHour(current.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(current.get(Calendar.MINUTE));
        // The listener is attached after seeding, so setting the initial hour and minute is not
        // reported back to the builder.
        timePicker.setOnTimeChangedListener(listener);
    }

    public void bindDatePicker(DatePicker datePicker, DatePicker.OnDateChangedListener listener)
    {
        datePicker.init(current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH), listener);
        applyMinDate(datePicker);
        applyMaxDate(datePicker);
    }

    public void setCurrent(Calendar current)
    {
        this.current = current;
    }

    public void setMinDate(Calendar minDate)
    {
        this.minDate = minDate;
    }

    public void setMaxDate(Calendar maxDate)
    {
        this.maxDate = maxDate;
    }
}
