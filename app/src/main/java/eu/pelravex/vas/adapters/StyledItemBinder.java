/*
 * Binds items of T to views, and can apply or clear a style on a row view from a StyleChildren
 * set.
 */
package eu.pelravex.vas.adapters;

import android.view.View;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.ui.ViewBiConsumer;

public interface StyledItemBinder<T> extends ViewBiConsumer<T> {
	public void applyStyle(View view, StyleChildren style);

	public void clearStyle(View view, StyleChildren style);

}
