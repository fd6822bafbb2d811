/*
 * Time-only picker dialog: the base builder gets a ScrollableTimePicker from createPickerView,
 * seeded with the starting hour and minute and wired to the builder's time callback.
 */
package eu.pelravex.vas.ui.dialog.pick;

import android.content.Context;
import android.view.View;

import eu.pelravex.vas.R;
import eu.pelravex.vas.ui.widget.ScrollableTimePicker;

public class TimePickerDialog extends PickerDialogBuilder
{
    public TimePickerDialog(Context context, OnDateSelectedListener listener)
    {
        super(context, listener);
    }
    
    public TimePickerDialog(Context context, OnDateSelectedListener listener, OnDeleteListener deleteListener)
    {
        super(context, listener, deleteListener);
    }

    @Override
    protected View createPickerView()
    {
        ScrollableTimePicker timePicker = new ScrollableTimePicker(getContext());
        // The confirmed calendar keeps the date of the selected value, or today when there is
        // none, after any bound clamping.
        initTimePicker(timePicker);
        return timePicker;
    }

    @Override
    protected int getTitleResId()
    {
        return R.string.time_pick;
    }
}
