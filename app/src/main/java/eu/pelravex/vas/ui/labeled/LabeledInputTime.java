/*
 * Labeled calendar field whose input is an InputTime, picking and showing a time of day.
 */
package eu.pelravex.vas.ui.labeled;

import android.content.Context;
import android.util.AttributeSet;

import eu.pelravex.vas.ui.input.InputTime;

public class LabeledInputTime extends AbstractLabeledInputCalendar
{
	public LabeledInputTime(Context context)
	{
		super(context, new InputTime(context));
	}

	public LabeledInputTime(Context context, AttributeSet attrs)
	{
		super(context, attrs, new InputTime(context));
	}
}
