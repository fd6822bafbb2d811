/*
 * Text binder that writes an item's label into one text view and styles that view. The view is
 * android.R.id.text2 unless another id is given. applyStyle applies the text style and clearStyle
 * applies the selected-text style, each after the parent's own handling. Subclasses can override
 * getText to change the shown text, while the final textOf always returns the label.
 */
package eu.pelravex.vas.adapters;

import android.view.View;

import eu.pelravex.android.style.StyleChildren;

public class TextBindingAdapter<T extends Labeled> extends TextItemBinder<T> {
	private int textViewId;

	public TextBindingAdapter() {
		this(android.R.id.text2);
	}

	public TextBindingAdapter(int viewId) {
		textViewId = viewId;
	}

	private View findView(View view) {
		return view.findViewById(textViewId);
	}

	protected String getText(T item) {
		return textOf(item);
	}

	@Override
	public void applyStyle(View view, StyleChildren style) {
		super.applyStyle(view, style);
		getTextStyle(style).apply(findView(view));
	}

	@Override
	public void accept(View view, T item) {
		super.accept(view, item);
		setItemText(textViewId, getText(item), view);
	}

	protected final String textOf(T item) {
		return item.getLabel();
	}

	@Override
	public void clearStyle(View view, StyleChildren style) {
		super.clearStyle(view, style);
		getSelectedTextStyle(style).apply(findView(view));
	}

}
