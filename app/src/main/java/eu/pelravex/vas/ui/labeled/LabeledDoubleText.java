/*
 * Two label and value pairs, left and right, inflated from a layout into this RelativeLayout and
 * looked up by fixed view ids. Labels can come from XML attributes, while texts and sizes are set
 * through public setters. A StyleNode colors the labels from its Label child and the texts from
 * its Text child. Instance state carries the left label and both texts across recreation.
 */
package eu.pelravex.vas.ui.labeled;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StyleInitializer;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.android.utils.parcel.QueuedSavedState;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.R;
import eu.pelravex.vas.utils.ViewUtils;

public class LabeledDoubleText extends RelativeLayout implements StyleInitializer
{
	private TextView leftLabel;
	private TextView rightLabel;
	private TextView leftText;
	private TextView rightText;
	/**
	 * Default layout; the protected constructors replace it before initViews runs, and any
	 * replacement must contain the four view ids looked up in initViews.
	 */
	private int layoutResId = AppResourceIds.LayoutIds.labeled_double_text;

	public LabeledDoubleText(Context context)
	{
		super(context);
		initViews(context);
	}

	protected LabeledDoubleText(Context context, int layoutResId)
	{
		super(context);
		// Set before initViews, which inflates whatever id this field holds at that moment.
		this.layoutResId = layoutResId;
		initViews(context);
	}

	public LabeledDoubleText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews(context);
		// Runs after initViews because it writes into the label views that inflation creates.
		readAttributes(attrs, context);
	}

	protected LabeledDoubleText(Context context, AttributeSet attrs, int layoutResId)
	{
		super(context, attrs);
		this.layoutResId = layoutResId;
		initViews(context);
		readAttributes(attrs, context);
	}

	private void initViews(Context context)
	{
		LayoutInflater.from(context).inflate(layoutResId, this);
		leftLabel = (TextView) findViewById(AppResourceIds.IdRes.labeled_left_label);
		rightLabel = (TextView) findViewById(AppResourceIds.IdRes.labeled_right_label);
		leftText = (TextView) findViewById(AppResourceIds.IdRes.labeled_left_text);
		rightText = (TextView) findViewById(AppResourceIds.IdRes.labeled_right_text);
		applyPadding();
	}

	private void readAttributes(AttributeSet attrs, Context context)
	{
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LabeledDoubleText, 0, 0);

		// attribute 0 holds the left label, attribute 1 the right label
		setLeftLabelText(typedArray.getString(0));
		setRightLabelText(typedArray.getString(1));
		// Returns the TypedArray to the framework; it must not be read after this.
		typedArray.recycle();
	}

	private void setRightLabelText(CharSequence text)
	{
		rightLabel.setText(text);
	}

	private void setLeftLabelText(String text)
	{
		leftLabel.setText(text);
	}

	private void applyPadding()
	{
		int padding = ViewUtils.SMALL_SPACING;
		setPadding(padding, padding, padding, padding);
	}

	public void hideRight()
	{
		// GONE, unlike INVISIBLE, also frees the space these views took in the layout.
		rightText.setVisibility(GONE);
		rightLabel.setVisibility(GONE);
	}

	@Override
	public void initialize(StyleNode node)
	{
		node.getStyleable(BackgroundStyle.class).apply(this);
		TextColorStyle label = node.child("Label").getStyleable(TextColorStyle.class);
		label.applyTextColor(leftLabel);
		label.applyTextColor(rightLabel);
		TextColorStyle text = node.child("Text").getStyleable(TextColorStyle.class);
		text.applyTextColor(leftText);
		text.applyTextColor(rightText);
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state)
	{
		// A state not written by onSaveInstanceState below goes only to the superclass.
		if (!(state instanceof QueuedSavedState))
		{
			super.onRestoreInstanceState(state);
		}
		else
		{
			QueuedSavedState savedState = (QueuedSavedState) state;
			super.onRestoreInstanceState(savedState.getSuperState());
			// Pops in the same order onSaveInstanceState pushes: left label, left text, right
			// text. Reordering either side swaps the values. The right label is not saved.
			setLeftLabel((String) savedState.pop());
			setLeftText((String) savedState.pop());
			setRightText((String) savedState.pop());
		}
	}

	@Override
	protected Parcelable onSaveInstanceState()
	{
		QueuedSavedState savedState = new QueuedSavedState(super.onSaveInstanceState());
		// toString drops any spans, so styled text comes back plain.
		savedState.push(leftLabel.getText().toString());
		savedState.push(leftText.getText().toString());
		savedState.push(rightText.getText().toString());
		return savedState;
	}

	public void setLabelTextSize(float textSize)
	{
		setRightLabelTextSize(textSize);
		// Sizes are raw pixels, not scaled units.
		leftLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	}

	public void setLeftLabel(String text)
	{
		setLeftLabelText(text);
	}

	public void setLeftText(int textResId)
	{
		// Takes a string resource id, not a number to display.
		leftText.setText(textResId);
	}

	public void setLeftText(String text)
	{
		leftText.setText(text);
	}

	public void setLeftTextSize(float textSize)
	{
		leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	}

	public void setRightLabel(CharSequence text)
	{
		setRightLabelText(text);
	}

	public void setRightLabelStyle(int style)
	{
		// style is a Typeface style constant such as Typeface.BOLD, applied to the default family.
		rightLabel.setTypeface(Typeface.DEFAULT, style);
	}

	public void setRightLabelTextSize(float textSize)
	{
		rightLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	}

	public void setRightText(int textResId)
	{
		rightText.setText(textResId);
	}

	public void setRightText(CharSequence text)
	{
		rightText.setText(text);
	}

	public void setRightTextStyle(int style)
	{
		rightText.setTypeface(Typeface.DEFAULT, style);
	}

}
