/*
 * Provides a labeled field whose input is a ResolvableInput. Values applied with applyValue and
 * the value resolver are forwarded to that input, and getInput is redirected through getReceiver.
 */
package eu.pelravex.form.labeled;

import android.content.Context;
import android.util.AttributeSet;

import eu.pelravex.form.ValueSetter;
import eu.pelravex.form.ValueUpdater;
import eu.pelravex.form.input.ResolvableInput;
import eu.pelravex.form.input.ViewInput;

public abstract class LabeledExternalReceivingInputView<V> extends LabeledInputView<V> implements
		ValueSetter<V>
{
	public LabeledExternalReceivingInputView(Context context, AttributeSet attrs,
			ViewInput<V> component)
	{
		super(context, attrs, component);
	}

	public LabeledExternalReceivingInputView(Context context, ResolvableInput<V> component)
	{
		super(context, component);
	}

	@SuppressWarnings("unchecked")
	protected ResolvableInput<V> getReceiver()
	{
		// The cast needs a ResolvableInput. The AttributeSet constructor accepts any ViewInput, so
		// a caller that passes another type gets a ClassCastException here.
		return (ResolvableInput<V>) super.getInput();
	}

	@Override
	public void applyValue(V value)
	{
		getReceiver().applyValue(value);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected ViewInput<V> getInput()
	{
		return getReceiver();
	}

	public void setValueResolver(ValueUpdater<V> valueUpdater)
	{
		getReceiver().setValueResolver(valueUpdater);
	}
}
