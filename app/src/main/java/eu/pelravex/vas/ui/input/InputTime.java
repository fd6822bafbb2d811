/*
 * Time-of-day form of the calendar input. Both factories return a TimePickerDialog wired to this
 * component. Only the optional variant receives it a second time, and that is the only difference
 * between them. Selections are formatted with DateFormatUtils.formatTime.
 */
package eu.pelravex.vas.ui.input;

import android.content.Context;

import eu.pelravex.vas.ui.dialog.pick.PickerDialogBuilder;
import eu.pelravex.vas.ui.dialog.pick.TimePickerDialog;
import eu.pelravex.vas.utils.DateFormatUtils;

import java.util.Calendar;

public class InputTime extends InputCalendar
{
	public InputTime(Context context)
	{
		super(context);
	}

	@Override
	protected PickerDialogBuilder createDialog(Context context, Calendar minCalendar, Calendar maxCalendar)
	{
		return new TimePickerDialog(context, this, this);
	}

	@Override
	protected PickerDialogBuilder createRequiredDialog(Context context, Calendar minCalendar, Calendar maxCalendar)
	{
		return new TimePickerDialog(context, this);
	}

	@Override
	protected CharSequence formatItem(Calendar selectedItem)
	{
		return DateFormatUtils.formatTime(selectedItem);
	}
}
