/*
 * Labeled hint spinner built around a ContentAwareHintSpinner. getHintSpinner is overridden to
 * return it through the typed accessor, which reads super.getHintSpinner so that it does not call
 * back into the override.
 */
package eu.pelravex.vas.ui.labeled;

import android.content.Context;
import android.util.AttributeSet;

import eu.pelravex.vas.ui.widget.spinner.ContentAwareHintSpinner;
import eu.pelravex.vas.ui.widget.spinner.SimpleHintSpinner;

public class LabeledHintSpinnerContentAware<T> extends LabeledHintSpinner<T>
{
	public LabeledHintSpinnerContentAware(Context context)
	{
		super(context, new ContentAwareHintSpinner<T>(context));
	}

	public LabeledHintSpinnerContentAware(Context context, AttributeSet attrs)
	{
		super(context, attrs, new ContentAwareHintSpinner<T>(context));
	}

	@Override
	public SimpleHintSpinner getHintSpinner()
	{
		return getContentAwareSpinner();
	}

	public ContentAwareHintSpinner<T> getContentAwareSpinner()
	{
		return (ContentAwareHintSpinner<T>) super.getHintSpinner();
	}
}
