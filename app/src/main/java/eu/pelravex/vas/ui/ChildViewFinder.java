/*
 * Finds a child view by id inside another HasView's view on every getView call, cast to V.
 */
package eu.pelravex.vas.ui;

import android.view.View;

public class ChildViewFinder<V extends View> implements HasView<V> {
	private int viewId;
	private HasView<? extends View> parent;

	public ChildViewFinder(int viewId, HasView<?> parent) {
		this.viewId = viewId;
		this.parent = parent;
	}

	@SuppressWarnings("unchecked")
	@Override
	public V getView() {
		// Repeated on each call, so it follows whatever view the parent returns now; a missing id
		// yields null.
		return (V) parent.getView().findViewById(viewId);
	}

}
