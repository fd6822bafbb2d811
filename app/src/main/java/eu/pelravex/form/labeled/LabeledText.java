/*
 * Provides a labeled, display-only text field: a Label plus a TextView added after the label
 * TextView, with a 4dp left margin. The text and its appearance come from the LabeledText
 * styleable, and labeled_text_style is used when no appearance is given. The value is the
 * displayed text. Saved state pushes the text as a plain String onto a QueuedSavedState that wraps
 * Label's state.
 */
package eu.pelravex.form.labeled;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.android.utils.DisplayUtils;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.android.utils.parcel.QueuedSavedState;
import eu.pelravex.form.R;
import eu.pelravex.form.StyledValueField;

public class LabeledText extends Label implements StyledValueField<CharSequence>, LabeledComponent<CharSequence>
{
	private TextView textView;

	public LabeledText(Context context)
	{
		this(context, null);
	}

	public LabeledText(final Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// The TextView must exist before applyAttributes sets its text and appearance.
		initTextView(context);
		applyAttributes(context, attrs);
	}

	private void initTextView(final Context context)
	{
		textView = new TextView(context);
		MarginLayoutParams textParams = new MarginLayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		textParams.leftMargin = DisplayUtils.dpToPx(4, context.getResources());
		addView(textView, textParams);
	}

	private void applyAttributes(Context context, AttributeSet attrs)
	{
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LabeledText, 0, 0);
		String text = array.getString(0);
		textView.setText(text);
		// Unlike AbstractLabeledInputText, a missing appearance falls back to labeled_text_style
		// instead of leaving the view unchanged.
		int style = array.getResourceId(1, R.style.labeled_text_style);
		textView.setTextAppearance(getContext(), style);
		array.recycle();
	}

	@Override
	public void initialize(StyleNode styleNode)
	{
		super.initialize(styleNode);
		// The text color comes from the "Text" child node, apart from the label's "Label" node.
		styleNode.child("Text").getStyleable(TextColorStyle.class).apply(textView);
	}

	public final CharSequence getText()
	{
		return textView.getText();
	}

	public String getTextString()
	{
		return StringUtils.toStringOrEmpty((Object) getText());
	}

	@Override
	public View getView()
	{
		return this;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state)
	{
		if (!(state instanceof QueuedSavedState))
		{
			super.onRestoreInstanceState(state);
			return;
		}
		QueuedSavedState savedState = (QueuedSavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());
		// The cast matches the String pushed in onSaveInstanceState, so any spans in the text are
		// not restored.
		String text = (String) savedState.pop();
		setText(text);
	}

	@Override
	protected Parcelable onSaveInstanceState()
	{
		QueuedSavedState state = new QueuedSavedState(super.onSaveInstanceState());
		// toString() stores only the characters, so styling spans are dropped.
		state.push(textView.getText().toString());
		return state;
	}

	public final void setText(int id)
	{
		String text = getContext().getString(id);
		setText(text);
	}

	public final void setText(CharSequence text)
	{
		textView.setText(text);
	}
	
	@Override
	public void setValue(CharSequence value)
	{
		setText(value);		
	}
	
	@Override
	public CharSequence getValue()
	{
		// Returns the String form from getTextString, not the TextView's CharSequence itself.
		return getTextString();
	}
}
