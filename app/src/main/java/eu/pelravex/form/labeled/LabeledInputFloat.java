/*
 * Labeled text field for Float values, built on an InputFloat whose EditText receives the base
 * class's attributes and text settings.
 */
package eu.pelravex.form.labeled;

import android.content.Context;
import android.util.AttributeSet;

import eu.pelravex.form.input.InputFloat;

public class LabeledInputFloat extends AbstractLabeledInputText<Float>
{
	public LabeledInputFloat(Context context)
	{
		super(context, new InputFloat(context));
	}

	public LabeledInputFloat(Context context, AttributeSet attrs)
	{
		super(context, attrs, new InputFloat(context));
	}
}
