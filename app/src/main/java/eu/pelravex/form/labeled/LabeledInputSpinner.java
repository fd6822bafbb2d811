/*
 * Provides a labeled field around a PromptableInput, such as a spinner. The input view gets
 * WRAP_CONTENT layout params before the parent adds it, and a label listener keeps the input's
 * prompt equal to the label text. The input's own state is saved and restored through the parent's
 * state hooks.
 */
package eu.pelravex.form.labeled;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import eu.pelravex.form.input.PromptableInput;
import eu.pelravex.form.input.ViewInput;

public class LabeledInputSpinner<V> extends CustomLabeledInputView<V>
{
	public LabeledInputSpinner(Context context, AttributeSet attrs, PromptableInput<V> spinner)
	{
		// withLayoutParams is static because it must run before super(), which adds the input view
		// while keeping the params set on it.
		super(context, attrs, withLayoutParams(spinner));
		// The XML label text is already set by Label's constructor before the listener exists, so
		// init copies it into the prompt once.
		init();
	}

	public LabeledInputSpinner(Context context, PromptableInput<V> spinner)
	{
		super(context, withLayoutParams(spinner));
		init();
	}

	private static <V> PromptableInput<V> withLayoutParams(PromptableInput<V> spinner)
	{
		spinner.getView().setLayoutParams(createLayoutParams());
		return spinner;
	}

	private static ViewGroup.LayoutParams createLayoutParams()
	{
		return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	private void init()
	{
		addListener(new PromptUpdater());
		updatePrompt();
	}

	private void updatePrompt()
	{
		getSpinner().setPrompt(getLabelText());
	}

	@Override
	protected void restoreInputState(Parcelable inputState)
	{
		getSpinner().onRestoreInstanceState(inputState);
	}

	@SuppressWarnings("unchecked")
	protected PromptableInput<V> getSpinner()
	{
		// Uses super.getInput() so as not to recurse through the overriding getInput below. The
		// cast holds because both constructors take a PromptableInput.
		return (PromptableInput<V>) super.getInput();
	}

	@Override
	protected Parcelable saveInputState()
	{
		return getSpinner().onSaveInstanceState();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected ViewInput<V> getInput()
	{
		return getSpinner();
	}

	private class PromptUpdater implements LabelTextListener
	{
		@Override
		public void onTextChanged(CharSequence text)
		{
			updatePrompt();
		}
	}
}
