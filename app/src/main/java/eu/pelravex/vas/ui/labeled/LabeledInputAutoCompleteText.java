/*
 * Labeled text field that wraps an InputAutoCompleteText and exposes its suggestion items, its
 * completer and its focus listener. getTextInput and getInput both return the wrapped field as the
 * typed view.
 */
package eu.pelravex.vas.ui.labeled;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import eu.pelravex.form.input.EditTextInput;
import eu.pelravex.form.input.ViewInput;
import eu.pelravex.form.labeled.AbstractLabeledInputText;
import eu.pelravex.vas.ui.input.InputAutoCompleteText;
import eu.pelravex.vas.ui.widget.autocomplete.SuggestionCompleter;

import java.util.List;

public class LabeledInputAutoCompleteText extends AbstractLabeledInputText<CharSequence>
{
	public LabeledInputAutoCompleteText(Context context)
	{
		super(context, new InputAutoCompleteText(context));
	}

	public LabeledInputAutoCompleteText(Context context, AttributeSet attrs)
	{
		super(context, attrs, new InputAutoCompleteText(context));
	}

	public void setItems(List<?> items, String filterType)
	{
		getAutoCompleteText().setItems(items, filterType);
	}

	@Override
	public EditTextInput getTextInput()
	{
		return getAutoCompleteText();
	}

	@Override
	public ViewInput getInput()
	{
		return getAutoCompleteText();
	}

	public InputAutoCompleteText getAutoCompleteText()
	{
		// Uses super.getTextInput because the override of getTextInput calls this method and would
		// otherwise recurse.
		return (InputAutoCompleteText) super.getTextInput();
	}

	public SuggestionCompleter<Object> getCompleter()
	{
		return getAutoCompleteText().getCompleter();
	}

	public void setOnInputFocusChangeListener(View.OnFocusChangeListener listener)
	{
		// Receives focus changes of the inner field, not of this labeled container.
		getAutoCompleteText().setOnFocusChangeListener(listener);
	}
}
