/*
 * Wraps a SelfTransformer delegate in a LabeledItem so that it appears under a label. LabeledItem
 * builds the label and asks createContentView for the delegate's view, and accept and transform
 * pass values straight through to the delegate.
 */
package eu.pelravex.vas.ui.labeled;

import android.content.Context;
import android.view.View;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.ui.SelfTransformer;

public class LabeledInputItem<T> extends LabeledItem implements SelfTransformer<T> {
	private SelfTransformer<T> delegate;

	public LabeledInputItem(CharSequence text, int labelResId, SelfTransformer<T> delegate) {
		super(text, labelResId);
		this.delegate = delegate;
	}

	public LabeledInputItem(CharSequence text, SelfTransformer<T> delegate) {
		super(text);
		this.delegate = delegate;
	}

	@Override
	protected void styleContent(StyleChildren node) {
		// The delegate is styled from the "Input" child node, after LabeledItem has already styled
		// the label from the parent node.
		delegate.initialize(node.child("Input"));
	}

	@Override
	public void accept(T value) {
		delegate.accept(value);
	}

	@Override
	protected View createContentView(Context context) {
		return delegate.createView(context);
	}

	@Override
	public T transform() {
		return delegate.transform();
	}

}
