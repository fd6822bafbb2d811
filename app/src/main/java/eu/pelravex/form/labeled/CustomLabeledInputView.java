/*
 * Labeled field for any ViewInput. Validation feedback goes through a NoOpDecorator, and the
 * pushed input state stays null.
 */
package eu.pelravex.form.labeled;

import android.content.Context;
import android.util.AttributeSet;

import eu.pelravex.form.input.ViewInput;
import eu.pelravex.form.validation.ValidationView;
import eu.pelravex.form.validation.view.NoOpDecorator;

public class CustomLabeledInputView<V> extends LabeledInputView<V>
{
	public CustomLabeledInputView(Context context, AttributeSet attrs, ViewInput<V> component)
	{
		super(context, attrs, component);
	}

	public CustomLabeledInputView(Context context, ViewInput<V> component)
	{
		super(context, component);
	}

	@Override
	protected ValidationView createValidator()
	{
		// The validator is built from the label view and the input's root view.
		return new NoOpDecorator(getLabelView(), getInput().getView());
	}
}
