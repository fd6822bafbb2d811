/*
 * Row with one line of text and a caller-chosen type name. The holder finds the text view, styles
 * it from the "FirstLine" node and exposes setText, which RadioItem's holder reuses.
 */
package eu.pelravex.vas.list.items;

import android.view.View;
import android.widget.TextView;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.vas.R;

/**
 * Listowy element z pojedyncza linia tekstu
 */
public class SingleLineItem extends BaseListItem<SingleLineItem.SingleLineHolder> {
	private String typeName;
	private String text;

	protected SingleLineItem(String text, String typeName) {
		// No data object, so getData returns null and ItemDataExtractor yields null for these
		// items.
		super(null);
		this.typeName = typeName;
		this.text = text;
	}

	@Override
	public void applyStyle(SingleLineHolder holder, StyleNode style) {
		holder.setText(text);
	}

	@Override
	public BaseItemHolder createHolder(View root) {
		return new SingleLineHolder(getLayoutId(), root);
	}

	@Override
	public String getTypeName() {
		return typeName;
	}

	@Override
	public int getLayoutId() {
		return R.layout.list_item_single_line;
	}

	public static class SingleLineHolder extends BaseItemHolder {
		private TextView textView;

		/**
		 * Protected so subclass holders such as RadioHolder can build on it.
		 */
		protected SingleLineHolder(int layoutId, View view) {
			super(layoutId, view);
			bindViews(view);
		}

		private void bindViews(View view) {
			// Uses the platform's standard text1 id, so the layout must contain a view with that
			// id.
			textView = (TextView) view.findViewById(android.R.id.text1);
		}

		@Override
		public void initialize(StyleNode style) {
			super.initialize(style);

			StyleNode firstLineStyle = style.child("FirstLine");
			// The text view gets its color from the "FirstLine" child node of the item's style.
			firstLineStyle.getStyleable(TextColorStyle.class).apply(textView);
		}

		public void setText(CharSequence text) {
			textView.setText(text);
		}
	}

}
