/*
 * A hint spinner holding a Calendar that opens a picker dialog to choose or clear the value. The
 * picker builder comes from one of two subclass factories, chosen by the required flag. It is
 * built lazily on the first dialog request, or rebuilt at once by setRequired. This component is
 * itself the picker's callback: a chosen date or a delete updates the selection first, then goes
 * on to the optional external listener. Min and max bounds are stored and passed to the builder
 * each time a dialog is created.
 */
package eu.pelravex.vas.ui.input;

import android.content.Context;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.ui.dialog.DialogBuilder;
import eu.pelravex.vas.ui.dialog.pick.PickerDialogBuilder;
import eu.pelravex.vas.ui.widget.spinner.HintSpinnerWithDialog;

import java.util.Calendar;

public abstract class InputCalendar extends HintSpinnerWithDialog<Calendar> implements PickerDialogBuilder.OnDateSelectedListener, PickerDialogBuilder.OnDeleteListener
{
	private PickerDialogBuilder dialog;
	private PickerDialogBuilder.OnDateSelectedListener setListener;
	private PickerDialogBuilder.OnDeleteListener unsetListener;
	private boolean required;
	private Calendar maxCalendar;
	private Calendar minCalendar;

	protected InputCalendar(Context context)
	{
		super(context);
	}

	private void applySelection(Calendar calendar)
	{
		setSelectedItem(calendar);
	}

	private void createDefaultLayoutParams()
	{
		dialog = resolveDialog();
	}

	private PickerDialogBuilder resolveDialog()
	{
		// Example: after setRequired(true) the builder comes from createRequiredDialog; by default
		// required is false and createDialog is used.
		return required ? createRequiredDialog(getContext(), minCalendar, maxCalendar) : createDialog(getContext(), this.minCalendar, this.maxCalendar);
	}

	protected abstract PickerDialogBuilder createDialog(Context context, Calendar minCalendar, Calendar maxCalendar);

	@Override
	protected DialogBuilder createDialog(StyleChildren children)
	{
		// Covers the case where setRequired was never called.
		if (dialog == null)
		{
			createDefaultLayoutParams();
		}
		// The bounds are passed again on every open, because setMinCalendar and setMaxCalendar
		// don't rebuild the builder.
		return dialog.create(getSelectedItem(), minCalendar, maxCalendar, children);
	}

	@Override
	public void onDelete()
	{
		applySelection(null);
		if (unsetListener != null)
		{
			unsetListener.onDelete();
		}
	}

	@Override
	public void onDateSelected(Calendar calendar)
	{
		applySelection(calendar);
		if (setListener != null)
		{
			setListener.onDateSelected(calendar);
		}
	}

	protected abstract PickerDialogBuilder createRequiredDialog(Context context, Calendar minCalendar, Calendar maxCalendar);

	public void setCalendar(Calendar calendar)
	{
		setSelectedItem(calendar);
	}

	public void setMaxCalendar(Calendar maxCalendar)
	{
		this.maxCalendar = maxCalendar;
	}

	public void setMinCalendar(Calendar minCalendar)
	{
		this.minCalendar = minCalendar;
	}

	public void setOnCalendarSetListener(PickerDialogBuilder.OnDateSelectedListener listener)
	{
		this.setListener = listener;
	}

	public void setOnCalendarUnsetListener(PickerDialogBuilder.OnDeleteListener listener)
	{
		this.unsetListener = listener;
	}

	public void setRequired(boolean required)
	{
		this.required = required;
		createDefaultLayoutParams();
	}
}
