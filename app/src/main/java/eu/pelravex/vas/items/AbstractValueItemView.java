/*
 * Binds an item to a view. The view is shown only when the item has a value; otherwise it gets the
 * visibility chosen at construction.
 */
package eu.pelravex.vas.items;

import android.view.View;

import eu.pelravex.vas.ui.StyledViewBinder;

public abstract class AbstractValueItemView<T, V extends View> extends StyledViewBinder<T, V> {

	private int visibilityWhenEmpty;

	public AbstractValueItemView(View view, int relativeViewId, int visibilityWhenEmpty) {
		super(view, relativeViewId);
		this.visibilityWhenEmpty = visibilityWhenEmpty;
	}

	@Override
	protected final void bindValue(V view, T item) {
		if (hasValue(item)) {
			showValue(view, item);
			view.setVisibility(View.VISIBLE);
		} else {
			view.setVisibility(visibilityWhenEmpty);
		}
	}

	protected boolean hasValue(T item) {
		return item != null;
	}

	protected abstract void showValue(V view, T item);

}
