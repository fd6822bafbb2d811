/*
 * ViewBinder that finds its view by id inside a parent view and applies a Styleable built from the
 * first style node it receives.
 */
package eu.pelravex.vas.ui;

import android.view.View;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.Styleable;

public abstract class StyledViewBinder<T, V extends View> extends ViewBinder<T, V> {
	private Styleable styleable;

	public StyledViewBinder(View view, int viewId) {
		super((V) view.findViewById(viewId));
	}

	@Override
	protected void applyStyle(V view, StyleNode style) {
		// Created once and cached, so later style nodes passed to initialize are ignored and the
		// first one is reapplied.
		if (styleable == null) {
			styleable = createStyleable(style);
		}
		applyStyleable(styleable, view);
	}

	protected abstract Styleable createStyleable(StyleNode style);

	protected void applyStyleable(Styleable styleable, V view) {
		styleable.apply(view);
	}
}
