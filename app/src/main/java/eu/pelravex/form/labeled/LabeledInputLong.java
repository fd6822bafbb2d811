/*
 * Labeled text field for Long values, built on an InputLong whose EditText receives the base
 * class's attributes and text settings.
 */
package eu.pelravex.form.labeled;

import android.content.Context;
import android.util.AttributeSet;

import eu.pelravex.form.input.InputLong;

public class LabeledInputLong extends AbstractLabeledInputText<Long>
{
	public LabeledInputLong(Context context)
	{
		super(context, new InputLong(context));
	}

	public LabeledInputLong(Context context, AttributeSet attrs)
	{
		super(context, attrs, new InputLong(context));
	}
}
