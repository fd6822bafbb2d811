/*
 * Wraps a SimpleHintSpinner in a LabeledInputSpinner and passes adapter and item-selection
 * listener calls through to it. Every accessor reaches the spinner through getHintSpinner, so this
 * wrapper keeps no state of its own.
 */
package eu.pelravex.vas.ui.labeled;

import android.content.Context;
import android.util.AttributeSet;

import eu.pelravex.form.labeled.LabeledInputSpinner;
import eu.pelravex.vas.adapters.ItemProvider;
import eu.pelravex.vas.ui.widget.spinner.SimpleHintSpinner;
import eu.pelravex.vas.ui.widget.spinner.SingleChoiceHintSpinner;

/**
 * Labeled input around a SimpleHintSpinner. The short constructors create a plain spinner; the
 * others accept a subclass.
 */
public class LabeledHintSpinner<T> extends LabeledInputSpinner<T>
{
	public LabeledHintSpinner(Context context)
	{
		super(context, new SimpleHintSpinner<T>(context));
	}

	public LabeledHintSpinner(Context context, AttributeSet attrs)
	{
		super(context, attrs, new SimpleHintSpinner<T>(context));
	}

	/**
	 * A caller-supplied subclass of SimpleHintSpinner still passes the cast in getHintSpinner, so
	 * all the forwarding methods below work with it unchanged.
	 */
	public LabeledHintSpinner(Context context, AttributeSet attrs, SimpleHintSpinner<T> input)
	{
		super(context, attrs, input);
	}

	public LabeledHintSpinner(Context context, SimpleHintSpinner<T> input)
	{
		super(context, input);
	}

	public SimpleHintSpinner<T> getHintSpinner()
	{
		// This cast holds because every constructor supplies a SimpleHintSpinner.
		return (SimpleHintSpinner<T>) getSpinner();
	}

	public SingleChoiceHintSpinner.OnItemSelectedListener<T> getOnItemSelectedListener()
	{
		return getHintSpinner().getOnItemSelectedListener();
	}

	public void setAdapter(ItemProvider<T> adapter)
	{
		getHintSpinner().setAdapter(adapter);
	}

	/**
	 * The listener is stored on the inner spinner, so getOnItemSelectedListener returns whatever
	 * was set here or directly on that spinner.
	 */
	public void setOnItemSelectedListener(SingleChoiceHintSpinner.OnItemSelectedListener<T> listener)
	{
		getHintSpinner().setOnItemSelectedListener(listener);
	}

}
