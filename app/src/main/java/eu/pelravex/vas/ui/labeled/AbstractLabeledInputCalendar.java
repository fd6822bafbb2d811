/*
 * Base for labeled form fields around an InputCalendar. It forwards bound, value and listener
 * setters to the wrapped input. It saves and restores that input's own instance state through the
 * saveInputState and restoreInputState hooks. Validation uses an ErrorViewDecorator over the label
 * and the input. Subclasses only choose which InputCalendar to wrap.
 */
package eu.pelravex.vas.ui.labeled;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import eu.pelravex.form.input.ViewInput;
import eu.pelravex.form.labeled.LabeledInputView;
import eu.pelravex.form.validation.ValidationView;
import eu.pelravex.form.validation.view.ErrorViewDecorator;
import eu.pelravex.vas.ui.dialog.pick.PickerDialogBuilder;
import eu.pelravex.vas.ui.input.InputCalendar;

import java.util.Calendar;

public abstract class AbstractLabeledInputCalendar extends LabeledInputView<Calendar>
{
	public AbstractLabeledInputCalendar(Context context, AttributeSet attrs, InputCalendar input)
	{
		super(context, attrs, input);
	}

	public AbstractLabeledInputCalendar(Context context, InputCalendar input)
	{
		super(context, input);
	}

	@Override
	protected void restoreInputState(Parcelable inputState)
	{
		getCalendarInput().onRestoreInstanceState(inputState);
	}

	protected InputCalendar getCalendarInput()
	{
		// Reads from super.getInput because getInput here calls this method; calling the override
		// instead would recurse without end.
		return (InputCalendar) super.getInput();
	}

	@Override
	protected ValidationView createValidator()
	{
		return new ErrorViewDecorator(getLabelView(), getCalendarInput());
	}

	@Override
	protected Parcelable saveInputState()
	{
		return getCalendarInput().onSaveInstanceState();
	}

	@Override
	protected ViewInput getInput()
	{
		return getCalendarInput();
	}

	public void setCalendar(Calendar calendar)
	{
		getCalendarInput().setCalendar(calendar);
	}

	public void setMaxCalendar(Calendar calendar)
	{
		getCalendarInput().setMaxCalendar(calendar);
	}

	public void setMinCalendar(Calendar calendar)
	{
		getCalendarInput().setMinCalendar(calendar);
	}

	public void setOnCalendarSetListener(PickerDialogBuilder.OnDateSelectedListener listener)
	{
		getCalendarInput().setOnCalendarSetListener(listener);
	}

	public void setOnCalendarUnsetListener(PickerDialogBuilder.OnDeleteListener listener)
	{
		getCalendarInput().setOnCalendarUnsetListener(listener);
	}
}
