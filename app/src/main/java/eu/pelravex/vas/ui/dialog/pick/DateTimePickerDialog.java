/*
 * Date-and-time picker dialog whose content is a DatetimePicker. Its date and time pickers are
 * both bound to the same picker state and builder, so each edits the one working calendar.
 */
package eu.pelravex.vas.ui.dialog.pick;

import android.content.Context;
import android.view.View;

import eu.pelravex.vas.R;
import eu.pelravex.vas.ui.widget.DatetimePicker;

public class DateTimePickerDialog extends PickerDialogBuilder
{
    public DateTimePickerDialog(Context context, OnDateSelectedListener listener)
    {
        super(context, listener);
    }
    
    public DateTimePickerDialog(Context context, OnDateSelectedListener listener, OnDeleteListener deleteListener)
    {
        super(context, listener, deleteListener);
    }

    @Override
    protected View createPickerView()
    {
        DatetimePicker pickers = new DatetimePicker(getContext());
        // Both pickers are seeded from the same clamped calendar before the view is returned.
        initDatePicker(pickers.getDatePicker());
        initTimePicker(pickers.getTimePicker());
        return pickers;
    }

    @Override
    protected int getTitleResId()
    {
        return R.string.date_and_time_pick;
    }
}
