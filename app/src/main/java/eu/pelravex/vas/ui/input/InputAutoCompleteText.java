/*
 * A text field with a dropdown of suggestions that also acts as a form input: its value is the
 * typed text, or null when the field is empty. The SuggestionCompleter built in initialize holds
 * the suggestion items and is given this view twice, because the view is also the
 * SuggestionAdapterFactory whose createAdapter builds the dropdown adapters. Value changes reach
 * the form through a ValueTextWatcher, which is attached only once a listener is set. Sentence
 * capitalization is added on top of whatever input type the view already has.
 */
package eu.pelravex.vas.ui.input;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.android.utils.ObjectUtils;
import eu.pelravex.form.input.EditTextInput;
import eu.pelravex.form.input.ValueChangeListener;
import eu.pelravex.form.input.ValueChangeSource;
import eu.pelravex.form.input.ValueTextWatcher;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.adapters.AddAllArrayAdapter;
import eu.pelravex.vas.ui.widget.autocomplete.SuggestionCompleter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class InputAutoCompleteText extends AutoCompleteTextView implements EditTextInput, ValueChangeSource<CharSequence>, SuggestionCompleter.SuggestionAdapterFactory<Object>
{
	private SuggestionCompleter<Object> completer;
	/**
	 * Created with the field so that setOnValueChangedListener can detach and reattach the same
	 * instance.
	 */
	private TextWatcher textWatcher = new ValueTextWatcher<>(this, this);

	private ValueChangeListener<? super CharSequence> valueListener;

	public InputAutoCompleteText(Context context)
	{
		super(context);
		initialize();
	}

	public InputAutoCompleteText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initialize();
	}

	private void initialize()
	{
		completer = new SuggestionCompleter<Object>(this, this);
		setInputType(getInputType() | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
	}

	@Override
	public AddAllArrayAdapter<Object> createAdapter(Collection<Object> items)
	{
		int layoutId = AppResourceIds.LayoutIds.sherlock_spinner_dropdown_item;
		// Null items give an empty adapter; otherwise the adapter gets its own copy of the
		// collection.
		return new AddAllArrayAdapter<Object>(getContext(), layoutId, items == null ? new ArrayList<Object>() : new ArrayList<Object>(items));
	}

	@Override
	public void initialize(StyleNode node)
	{
		TextColorStyle style = node.getStyleable(TextColorStyle.class);
		style.applyTextColor(this);
	}

	public void setItems(List<?> items, String filterType)
	{
		completer.addSuggestions(items, filterType);
	}

	@Override
	public ValueChangeListener<? super CharSequence> getValueChangeListener()
	{
		return valueListener;
	}

	@Override
	public EditText getEditText()
	{
		return this;
	}

	@Override
	public View getView()
	{
		return getEditText();
	}

	public ArrayAdapter<Object> getArrayAdapter()
	{
		return ObjectUtils.uncheckedCast(super.getAdapter());
	}

	// suggestions are shown already after the first typed character
	@Override
	public boolean enoughToFilter()
	{
		// super.enoughToFilter compares the text length against the configured threshold; the
		// extra check accepts a single character whatever that threshold is.
		return super.enoughToFilter() || getText().length() == 1;
	}

	public SuggestionCompleter<Object> getCompleter()
	{
		return completer;
	}

	public CharSequence getTextOrNull()
	{
		// An empty field reads as null, and that null is what getValue reports.
		return TextUtils.isEmpty(getText()) ? null : getText();
	}

	@Override
	public ListAdapter getAdapter()
	{
		return getArrayAdapter();
	}

	@Override
	public void setOnValueChangedListener(ValueChangeListener listener)
	{
		valueListener = listener;
		// Removing the watcher first keeps it registered only once, so calling this twice does not
		// fire each change twice.
		removeTextChangedListener(textWatcher);
		addTextChangedListener(textWatcher);
	}

	public void setValue(CharSequence value)
	{
		setText(value);
	}

	@Override
	public void setValue(Object value)
	{
		// A value that isn't a CharSequence throws ClassCastException here.
		setValue((CharSequence) value);
	}

	@Override
	public Object getValue()
	{
		return getTextOrNull();
	}

}
