/*
 * Extends the two-text labeled view with a middle label and a middle text, both inflated from the
 * labeled_triple_text layout. Both constructors look up the two middle TextViews first. The XML
 * constructor then fills the middle label from the first styleable attribute. Styling and label
 * text size go to the parent's views first and then to the middle pair, using the "Label" and
 * "Text" child nodes.
 */
package eu.pelravex.vas.ui.labeled;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.vas.R;

public class LabeledTripleText extends LabeledDoubleText {
	private TextView middleLabel;
	private TextView middleText;

	public LabeledTripleText(Context context) {
		super(context, R.layout.labeled_triple_text);
		applyPadding();
	}

	public LabeledTripleText(Context context, AttributeSet attrs) {
		super(context, attrs, R.layout.labeled_triple_text);
		applyPadding();
		readAttributes(attrs, context);
	}

	private void readAttributes(final AttributeSet attrs, final Context context) {
		// Index 0 of the LabeledTripleText styleable holds the middle label. If the attribute is
		// absent, getString gives null and the label is cleared.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LabeledTripleText, 0, 0);
		setLeftLabelText(ta.getString(0));
		ta.recycle();
	}

	private void setLeftLabelText(String text) {
		this.middleLabel.setText(text);
	}

	private void applyPadding() {
		// Looks up the middle views. This must run before readAttributes, which writes to
		// middleLabel.
		middleLabel = (TextView) findViewById(R.id.labeled_middle_label);
		middleText = (TextView) findViewById(R.id.labeled_middle_text);
	}

	@Override
	public void initialize(StyleNode node) {
		super.initialize(node);
		node.child("Label").getStyleable(TextColorStyle.class).apply(middleLabel);
		node.child("Text").getStyleable(TextColorStyle.class).apply(middleText);
	}

	@Override
	public void setLabelTextSize(float size) {
		super.setLabelTextSize(size);
		// The size is taken in pixels, so the middle label matches the unit passed in.
		middleLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}

	public void setMiddleLabel(String text) {
		setLeftLabelText(text);
	}

	public void setMiddleText(String text) {
		this.middleText.setText(text);
	}

}
