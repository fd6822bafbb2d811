/*
 * Provides a labeled form field whose input is an EditText reached through an EditTextInput. The
 * constructor reads the LabeledText styleable for the initial text, a text appearance and a flag
 * that lays label and field side by side in landscape. The text setters delegate straight to the
 * EditText. State saving builds on LabeledInputView: the EditText's own state goes through the
 * saveInputState/restoreInputState hooks, and this class adds the EditText's focus and this view's
 * visibility in an outer QueuedSavedState that wraps the parent's one.
 */
package eu.pelravex.form.labeled;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView.OnEditorActionListener;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.android.utils.parcel.QueuedSavedState;
import eu.pelravex.form.R;
import eu.pelravex.form.input.EditTextInput;
import eu.pelravex.form.input.ViewInput;
import eu.pelravex.form.validation.ValidationView;
import eu.pelravex.form.validation.view.ErrorViewDecorator;

public abstract class AbstractLabeledInputText<V> extends LabeledInputView<V>
{
	private boolean changeOrientationOnLandscape = true;

	public AbstractLabeledInputText(Context context, AttributeSet attrs, EditTextInput<V> inputText)
	{
		super(context, attrs, inputText);
		// Attribute index 0 is the initial text, 1 the text appearance resource and 2 the
		// landscape flag, which defaults to true when absent.
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LabeledText, 0, 0);
		String defVal = array.getString(0);
		inputText.getEditText().setText(defVal);
		changeOrientationOnLandscape = array.getBoolean(2, true);
		// -1 marks "no appearance given", so the EditText keeps its current appearance in that
		// case.
		int textAppearance = array.getResourceId(1, -1);
		if (textAppearance != -1)
		{
			inputText.getEditText().setTextAppearance(getContext(), textAppearance);
		}
		array.recycle();
		// Runs after the flag is read, because Label's init has already forced a vertical
		// orientation.
		updateOrientation();
	}

	public AbstractLabeledInputText(Context context, EditTextInput<V> inputText)
	{
		this(context, null, inputText);
	}

	private void updateOrientation()
	{
		if (changeOrientationOnLandscape && isLandscape())
		{
			setOrientation(LinearLayout.HORIZONTAL);
		}
		else if (getOrientation() == LinearLayout.HORIZONTAL)
		{
			setOrientation(LinearLayout.VERTICAL);
		}
	}

	private boolean isLandscape()
	{
		int orientation = getContext().getResources().getConfiguration().orientation;
		return orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	@Override
	protected void restoreInputState(Parcelable inputState)
	{
		getEditText().onRestoreInstanceState(inputState);
	}

	public String getText()
	{
		return StringUtils.toStringOrEmpty((Object) getEditText().getText());
	}

	@Override
	protected ValidationView createValidator()
	{
		return new ErrorViewDecorator(getLabelView(), getTextInput().getEditText());
	}

	@Override
	protected Parcelable saveInputState()
	{
		return getEditText().onSaveInstanceState();
	}

	public EditText getEditText()
	{
		return getTextInput().getEditText();
	}

	@SuppressWarnings("unchecked")
	protected EditTextInput<V> getTextInput()
	{
		// Calls super.getInput() rather than getInput(), because getInput() is overridden below to
		// call this method and would otherwise recurse. The cast holds because every constructor
		// passes an EditTextInput to the parent.
		return (EditTextInput<V>) super.getInput();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected ViewInput<V> getInput()
	{
		return getTextInput();
	}

	@Override
	public void onRestoreInstanceState(Parcelable state)
	{
		// States of any other type are passed through untouched and no focus or visibility is
		// restored.
		if (!(state instanceof QueuedSavedState))
		{
			super.onRestoreInstanceState(state);
			return;
		}
		QueuedSavedState savedState = (QueuedSavedState) state;
		// The super state is the parent's own QueuedSavedState, which unwraps itself and restores
		// the EditText.
		super.onRestoreInstanceState(savedState.getSuperState());
		// Pops in the same order onSaveInstanceState pushes: focus first, then visibility.
		boolean hasFocus = (Boolean) savedState.pop();
		if (hasFocus)
		{
			getEditText().requestFocus();
		}
		int visibility = (Integer) savedState.pop();
		setVisibility(visibility);
	}

	@Override
	public Parcelable onSaveInstanceState()
	{
		// Nests the parent's QueuedSavedState as the super state, so each level pops only its own
		// entries.
		QueuedSavedState state = new QueuedSavedState(super.onSaveInstanceState());
		state.push(getEditText().isFocused());
		state.push(getVisibility());
		return state;
	}

	public void setChangeOrientationOnLandscape(boolean changeOrientation)
	{
		this.changeOrientationOnLandscape = changeOrientation;
		updateOrientation();
	}

	public void setFilters(InputFilter[] filters)
	{
		getEditText().setFilters(filters);
	}

	public void setHint(int resid)
	{
		getEditText().setHint(resid);
	}

	public void setHint(String hint)
	{
		getEditText().setHint(hint);
	}

	public void setInputType(int inputType)
	{
		getEditText().setInputType(inputType);

	}

	public void setMaxLength(int maxLength)
	{
		// Replaces every filter set earlier through setFilters instead of adding to them.
		getEditText().setFilters(new InputFilter[] { new LengthFilter(maxLength) });

	}

	public void setMultiLine(int lines)
	{
		// Overwrites any input type the wrapped input or setInputType set before, for example a
		// numeric one.
		getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		getEditText().setLines(lines);
	}

	public void setOnEditorActionListener(OnEditorActionListener listener)
	{
		getEditText().setOnEditorActionListener(listener);
	}

	public void setSingleLine()
	{
		getEditText().setSingleLine();
	}

	public void setText(CharSequence text)
	{
		getEditText().setText(text);
	}

	@Override
	public void setValue(V value)
	{
		// The value is shown as its string form, so a later getValue depends on the input parsing
		// that text back.
		String text = StringUtils.toStringOrNull(value);
		setText(text);
	}
}
