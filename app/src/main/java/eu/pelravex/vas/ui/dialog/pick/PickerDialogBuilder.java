/*
 * Base for the date and time picker dialogs. create takes the current selection and optional
 * bounds, builds a working calendar clamped to those bounds, and hands it to a PickerState. It
 * then asks the subclass for its picker view, which PickerState seeds and wires back to this
 * object's change callbacks. Those callbacks write into working, and the OK and delete listeners
 * read and reset the package-visible fields. create must run before any picker callback, because
 * working is null until then.
 */
package eu.pelravex.vas.ui.dialog.pick;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TimePicker;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.R;
import eu.pelravex.vas.ui.dialog.ViewDialogBuilder;
import eu.pelravex.vas.ui.dialog.DialogBuilder;
import eu.pelravex.vas.utils.DeviceUtils;

import java.util.Calendar;
import java.util.GregorianCalendar;

import net.simonvt.datepicker.DatePicker;

public abstract class PickerDialogBuilder implements TimePicker.OnTimeChangedListener, DatePicker.OnDateChangedListener
{
    /**
     * Vertical padding above and below the picker view, computed once from
     * DeviceUtils.dpToPixels(16) when the class initializes.
     */
    public static final int DEFAULT_PADDING = DeviceUtils.dpToPixels(16);

    private Context context;
    OnDateSelectedListener listener;
    OnDeleteListener deleteListener;
    Calendar selected;
    /**
     * Calendar the pickers edit; create hands this same object to PickerState, which seeds the
     * pickers from it.
     */
    Calendar working;
    private PickerState state = new PickerState();

    public PickerDialogBuilder(Context context, OnDateSelectedListener listener)
    {
        this.context = context;
        this.listener = listener;
    }

    public PickerDialogBuilder(Context context, OnDateSelectedListener listener, OnDeleteListener deleteListener)
    {
        this(context, listener);
        this.deleteListener = deleteListener;
    }

    private View createScrollContent()
    {
        View content = createPickerView();
        content.setPadding(0, DEFAULT_PADDING, 0, DEFAULT_PADDING);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(content);
        return scrollView;
    }

    private DialogInterface.OnClickListener createConfirmListener()
    {
        return new ConfirmClickListener(this);
    }

    private DialogInterface.OnClickListener createDeleteListener()
    {
        return new DeleteClickListener(this);
    }

    /**
     * Starts from a clone of selected, so cancelling leaves selected untouched, or from the
     * current time when nothing is selected.
     */
    private void initWorkingCalendar()
    {
        if (selected == null)
        {
            working = new GregorianCalendar();
        }
        else
        {
            working = (Calendar) selected.clone();
        }
    }

    protected Context getContext()
    {
        return context;
    }

    public DialogBuilder create(Calendar selected, Calendar minDate, Calendar maxDate, StyleChildren styles)
    {
        this.selected = selected;
        state.setMinDate(minDate);
        state.setMaxDate(maxDate);

        initWorkingCalendar();
        // Clamp example: with nothing selected, working is now; if maxDate is yesterday, working
        // becomes a clone of maxDate and the pickers open on yesterday.
        if (minDate != null && working.before(minDate))
        {
            working = (Calendar) minDate.clone();
        }
        if (maxDate != null && working.after(maxDate))
        {
            working = (Calendar) maxDate.clone();
        }
        // Must follow the clamping, since the picker view built below by createScrollContent is
        // seeded from this calendar.
        state.setCurrent(working);

        ViewDialogBuilder builder = new ViewDialogBuilder(context, styles);
        builder
                .setContentView5(createScrollContent())
                .setTitle(getTitleResId())
                .setPositiveButton(R.string.ok, createConfirmListener())
                .setNeutralButton(R.string.cancel, null);

        // The delete button is added only with a delete listener, because DeleteClickListener
        // calls it without a null check.
        if (deleteListener != null)
        {
            builder.setNegativeButton(R.string.delete, createDeleteListener());
        }

        return builder;
    }

    protected void initTimePicker(TimePicker timePicker)
    {
        state.bindTimePicker(timePicker, this);
    }

    protected void initDatePicker(DatePicker datePicker)
    {
        state.bindDatePicker(datePicker, this);
    }

    /**
     * Writes the picked day into working and leaves the time fields alone; monthOfYear goes
     * straight into Calendar.MONTH, the same zero-based field PickerState uses to seed the picker.
     */
    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth)
    {
        working.set(Calendar.YEAR, year);
        working.set(Calendar.MONTH, monthOfYear);
        working.set(Calendar.DAY_OF_MONTH, dayOfMonth);
    }

    protected abstract View createPickerView();

    protected abstract int getTitleResId();

    /**
     * Sets hour and minute on working; seconds and milliseconds keep the values from selected or
     * the clock.
     */
    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute)
    {
        working.set(Calendar.HOUR_OF_DAY, hourOfDay);
        working.set(Calendar.MINUTE, minute);
    }

    public interface OnDateSelectedListener
    {
        void onDateSelected(Calendar date);
    }

    public interface OnDeleteListener
    {
        void onDelete();
    }
}
