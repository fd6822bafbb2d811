/*
 * Date-only picker dialog: the base builder calls createPickerView to get a ScrollableDatePicker,
 * seeded from the shared picker state and wired to the builder's date callback.
 */
package eu.pelravex.vas.ui.dialog.pick;

import android.content.Context;
import android.view.View;

import eu.pelravex.vas.R;
import eu.pelravex.vas.ui.widget.ScrollableDatePicker;

public class DatePickerDialog extends PickerDialogBuilder
{
    public DatePickerDialog(Context context, OnDateSelectedListener listener)
    {
        super(context, listener);
    }
    
    public DatePickerDialog(Context context, OnDateSelectedListener listener, OnDeleteListener deleteListener)
    {
        super(context, listener, deleteListener);
    }

    @Override
    protected View createPickerView()
    {
        ScrollableDatePicker datePicker = new ScrollableDatePicker(getContext());
        // Only year, month and day are edited here; the hour and minute of the working calendar
        // keep what the selected value or the current time gave them.
        initDatePicker(datePicker);
        return datePicker;
    }

    @Override
    protected int getTitleResId()
    {
        return R.string.date_pick;
    }
}
