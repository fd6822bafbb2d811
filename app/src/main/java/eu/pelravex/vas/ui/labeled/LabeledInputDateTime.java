/*
 * Labeled calendar field whose input is an InputDateTime, so one picker sets both date and time.
 */
package eu.pelravex.vas.ui.labeled;

import android.content.Context;
import android.util.AttributeSet;

import eu.pelravex.vas.ui.input.InputDateTime;

public class LabeledInputDateTime extends AbstractLabeledInputCalendar
{
	public LabeledInputDateTime(Context context)
	{
		super(context, new InputDateTime(context));
	}

	public LabeledInputDateTime(Context context, AttributeSet attrs)
	{
		super(context, attrs, new InputDateTime(context));
	}
}
