/*
 * Labeled calendar field whose input is an InputDate, so it picks and shows dates only.
 */
package eu.pelravex.vas.ui.labeled;

import android.content.Context;
import android.util.AttributeSet;

import eu.pelravex.vas.ui.input.InputDate;

public class LabeledInputDate extends AbstractLabeledInputCalendar
{
	public LabeledInputDate(Context context)
	{
		super(context, new InputDate(context));
	}

	public LabeledInputDate(Context context, AttributeSet attrs)
	{
		super(context, attrs, new InputDate(context));
	}

}
