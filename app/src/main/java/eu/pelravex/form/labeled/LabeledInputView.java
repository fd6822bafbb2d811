/*
 * Base class for labeled fields: a Label with one ViewInput added below the label's TextView.
 * Values and the value-change listener are forwarded to that input. The validator comes from the
 * subclass's createValidator on the first getErrorView call and is then cached. Saved state wraps
 * Label's state in a QueuedSavedState with a single pushed entry, produced by saveInputState and
 * handed back to restoreInputState.
 */
package eu.pelravex.form.labeled;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.utils.parcel.QueuedSavedState;
import eu.pelravex.form.StyledValueField;
import eu.pelravex.form.ViewUtils;
import eu.pelravex.form.input.ValueChangeListener;
import eu.pelravex.form.input.ViewInput;
import eu.pelravex.form.validation.ValidatedField;
import eu.pelravex.form.validation.ValidationView;

public abstract class LabeledInputView<V> extends Label implements StyledValueField<V>,
		LabeledComponent<V>, ValidatedField<V>
{
	private ViewInput<V> input;
	private ValidationView validator;

	public LabeledInputView(Context context, AttributeSet attrs, ViewInput<V> component)
	{
		super(context, attrs);
		bindInput(component);
	}

	public LabeledInputView(Context context, ViewInput<V> component)
	{
		super(context);
		bindInput(component);
	}

	private void bindInput(ViewInput<V> component)
	{
		this.input = component;
		// Added after Label's constructor has added the label TextView, so the input comes after
		// the label in the layout.
		ViewUtils.addViewKeepingParams(component.getView(), this);
	}

	/**
	 * Does nothing by default; subclasses that keep input state override it together with
	 * saveInputState.
	 */
	protected void restoreInputState(Parcelable inputState)
	{

	}

	@Override
	public void initialize(StyleNode styleNode)
	{
		super.initialize(styleNode);
		// The input is styled from the "Input" child node of the same style tree.
		input.initialize(styleNode.child("Input"));
	}

	protected abstract ValidationView createValidator();

	protected Parcelable saveInputState()
	{
		// A null pushed here comes back as null to restoreInputState.
		return null;
	}

	@Override
	public ValidationView getErrorView()
	{
		// Built lazily, so subclass fields and the input already exist when createValidator runs;
		// later calls return the same instance.
		if (validator == null)
		{
			validator = createValidator();
		}
		return validator;
	}

	protected ViewInput<V> getInput()
	{
		return input;
	}

	@Override
	public View getView()
	{
		return this;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state)
	{
		// Other state types go straight to the parent, and restoreInputState is not called.
		if (!(state instanceof QueuedSavedState))
		{
			super.onRestoreInstanceState(state);
			return;
		}
		QueuedSavedState savedState = (QueuedSavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());
		Parcelable inputState = (Parcelable) savedState.pop();
		restoreInputState(inputState);
	}

	@Override
	public Parcelable onSaveInstanceState()
	{
		QueuedSavedState state = new QueuedSavedState(super.onSaveInstanceState());
		state.push(saveInputState());
		return state;
	}

	@Override
	public void setOnValueChangedListener(ValueChangeListener<? super V> listener)
	{
		input.setOnValueChangedListener(listener);
	}

	@Override
	public void setValue(V value)
	{
		input.setValue(value);
	}

	@Override
	public V getValue()
	{
		return input.getValue();
	}

}
