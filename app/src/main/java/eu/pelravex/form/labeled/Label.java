/*
 * Provides a vertical LinearLayout holding one TextView inflated from a layout resource. The
 * TextView shows the label text, with " *" appended while the label is marked required. Each label
 * change is first reported to the registered listeners and then redrawn. Styling comes from a
 * StyleNode: the background applies to this layout, and the text color from the "Label" child
 * applies to the TextView.
 */
package eu.pelravex.form.labeled;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.Named;
import eu.pelravex.android.style.StyleInitializer;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.android.utils.DisplayUtils;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.form.R;
import eu.pelravex.form.ViewUtils;

import java.util.LinkedList;
import java.util.List;

public class Label extends LinearLayout implements StyleInitializer, Named
{
	private TextView labelView;
	private CharSequence labelText;
	private boolean required = false;
	/**
	 * Filled only by subclasses through addListener; LabeledInputSpinner uses it to keep its
	 * prompt in step.
	 */
	private List<LabelTextListener> listeners = new LinkedList<LabelTextListener>();

	public Label(Context context)
	{
		this(context, (AttributeSet) null);
	}

	/**
	 * Unlike the AttributeSet constructor, this one neither reads XML attributes nor sets a label
	 * text.
	 */
	public Label(Context context, int layoutId)
	{
		super(context);
		init(context, layoutId);
	}

	public Label(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context, R.layout.label);
		applyAttributes(context, attrs);
	}

	private void updateLabel()
	{
		CharSequence text = labelText;
		text = required ? text + " *" : text;
		labelView.setText(text);
	}

	private void init(Context context, int layoutId)
	{
		// Inflated without attaching, so that addViewKeepingParams can add it while keeping the
		// layout params from the inflated XML.
		labelView = (TextView) LayoutInflater.from(context).inflate(layoutId, this, false);
		ViewUtils.addViewKeepingParams(labelView, this);
		super.setOrientation(LinearLayout.VERTICAL);
		int patting = DisplayUtils.dpToPx(4, context.getResources());
		super.setPadding(0, patting, 0, patting);
	}

	private void applyAttributes(Context context, AttributeSet attrs)
	{
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Labeled, 0, 0);
		// Index 1 is the label text appearance, with 0 meaning none given; index 0 is the label
		// text itself.
		int style = array.getResourceId(1, 0);
		if (style != 0)
		{
			labelView.setTextAppearance(context, style);
		}
		setLabelText(array.getString(0));
		array.recycle();
	}

	private void setLabelText(CharSequence text)
	{
		labelText = text;
		// Listeners run after labelText is stored, so a listener that reads getLabelText sees the
		// new value, while the TextView is updated only afterwards.
		for (LabelTextListener listener : listeners)
		{
			listener.onTextChanged(text);
		}
		updateLabel();
	}

	private void setRequiredState(boolean required)
	{
		this.required = required;
		updateLabel();
	}

	@Override
	public void initialize(StyleNode styleNode)
	{
		styleNode.getStyleable(BackgroundStyle.class).apply(this);
		styleNode.child("Label").getStyleable(TextColorStyle.class).apply(labelView);
	}

	protected void addListener(LabelTextListener listener)
	{
		listeners.add(listener);
	}

	@Override
	public String getName()
	{
		// Uses the raw label text, so the " *" required marker never appears in the name.
		return StringUtils.toStringOrEmpty((Object) getLabelText());
	}

	protected CharSequence getLabelText()
	{
		return labelText;
	}

	public TextView getLabelView()
	{
		return labelView;
	}

	public void setLabel(int resid)
	{
		String text = getContext().getString(resid);
		setLabel(text);
	}

	public void setLabel(CharSequence label)
	{
		setLabelText(label);
	}

	/**
	 * Declared final so subclasses cannot override it; it simply forwards to LinearLayout.
	 */
	@Override
	public final void setOrientation(int orientation)
	{
		super.setOrientation(orientation);
	}

	@Override
	public final void setPadding(int left, int top, int right, int bottom)
	{
		super.setPadding(left, top, right, bottom);
	}

	public final void setRequired(boolean required)
	{
		setRequiredState(required);
	}

	protected interface LabelTextListener
	{
		void onTextChanged(CharSequence text);
	}
}
