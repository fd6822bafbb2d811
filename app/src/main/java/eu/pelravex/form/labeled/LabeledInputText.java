/*
 * Labeled text field for CharSequence values, built on a DefaultInputText whose EditText receives
 * the base class's attributes and settings.
 */
package eu.pelravex.form.labeled;

import android.content.Context;
import android.util.AttributeSet;

import eu.pelravex.form.input.DefaultInputText;

public class LabeledInputText extends AbstractLabeledInputText<CharSequence>
{
	public LabeledInputText(Context context)
	{
		this(context, null);
	}

	public LabeledInputText(Context context, AttributeSet attrs)
	{
		super(context, attrs, new DefaultInputText(context));
	}
}
