/*
 * Date-only form of the calendar input. Both factories return a DatePickerDialog wired to this
 * component. Only the optional variant receives it a second time, and that is the only difference
 * between them. Selected dates are formatted with DateFormatUtils.formatDate.
 */
package eu.pelravex.vas.ui.input;

import android.content.Context;

import eu.pelravex.vas.ui.dialog.pick.DatePickerDialog;
import eu.pelravex.vas.ui.dialog.pick.PickerDialogBuilder;
import eu.pelravex.vas.utils.DateFormatUtils;

import java.util.Calendar;

public class InputDate extends InputCalendar
{
	public InputDate(Context context)
	{
		super(context);
	}

	@Override
	protected PickerDialogBuilder createDialog(Context context, Calendar minCalendar, Calendar maxCalendar)
	{
		return new DatePickerDialog(context, this, this);
	}

	@Override
	protected PickerDialogBuilder createRequiredDialog(Context context, Calendar minCalendar, Calendar maxCalendar)
	{
		return new DatePickerDialog(context, this);
	}

	@Override
	protected CharSequence formatItem(Calendar selectedItem)
	{
		return DateFormatUtils.formatDate(selectedItem);
	}
}
