/*
 * Two-line row with an extra text on the right. It keeps the parent's title, description and icon
 * binding and then sets the right text, which is null until setRightText is called.
 */
package eu.pelravex.vas.list.items;

import android.view.View;
import android.widget.TextView;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.vas.R;

/**
 * Element dwuliniowy z tekstem po prawej stronie.
 */
public class RightTextItem extends DoubleLineItem<RightTextItem.RightTextHolder> {

	private String rightText;

	public RightTextItem(Object data, LineItemModel model, String typeName) {
		super(data, model, typeName);
	}

	private void applyRightText(RightTextHolder holder) {
		TextView rightTextView = holder.rightTextView;
		// Layouts without the right text view are skipped.
		if (rightTextView != null) {
			rightTextView.setText(rightText);
		}
	}

	/**
	 * Builds the model from the given strings, and the right text is left unset.
	 */
	public static RightTextItem createWithRightText(Object data, String title, String desc, String iconName, String typeName) {
		return new RightTextItem(data, new LineItemModel(title, desc, iconName), typeName);
	}

	@Override
	public void applyStyle(RightTextHolder holder, StyleNode style) {
		// Parent binding runs first, and the right text is added afterwards.
		super.applyStyle(holder, style);

		applyRightText(holder);
	}

	public void setRightText(String rightText) {
		this.rightText = rightText;
	}

	@Override
	public BaseItemHolder createHolder(View root) {
		return new RightTextHolder(getLayoutId(), root);
	}

	@Override
	public int getLayoutId() {
		return R.layout.list_item_double_line_right_text;
	}

	protected static class RightTextHolder extends DoubleLineHolder {
		private TextView rightTextView;

		public RightTextHolder(Integer layoutId, View view) {
			super(layoutId, view);
			// The same root also gets the parent's title, description and icon lookups.
			rightTextView = (TextView) view.findViewById(R.id.list_item_right_text);
		}

		@Override
		public void initialize(StyleNode style) {
			super.initialize(style);

			StyleNode rightTextStyle = style.child("RightText");
			rightTextStyle.getStyleable(TextColorStyle.class).apply(rightTextView);
		}
	}
}
