/*
 * Passes one style and one value on to a list of child binders that a subclass collects for the
 * bound view.
 */
package eu.pelravex.vas.ui;

import android.view.View;

import eu.pelravex.android.style.StyleNode;

import java.util.ArrayList;
import java.util.List;

public abstract class CompositeViewBinder<T> extends ViewBinder<T, View> {
	private final List<Binder<? super T>> binders = new ArrayList<Binder<? super T>>();

	public CompositeViewBinder(View view) {
		super(view);
	}

	/**
	 * Binders are gathered lazily on the first style or value call; if collectBinders adds none,
	 * collection is tried again on every later call.
	 */
	private void initBinders(View view) {
		if (binders.isEmpty()) {
			collectBinders(binders, view);
		}
	}

	@Override
	protected void applyStyle(View view, StyleNode style) {
		initBinders(view);
		for (Binder<? super T> binder : binders) {
			binder.initialize(style);
		}
	}

	@Override
	protected void bindValue(View view, T data) {
		initBinders(view);
		for (Binder<? super T> binder : binders) {
			binder.accept(data);
		}
	}

	protected abstract void collectBinders(List<Binder<? super T>> binders, View view);
}
