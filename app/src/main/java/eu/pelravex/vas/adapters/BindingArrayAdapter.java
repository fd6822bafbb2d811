/*
 * Adapts a StyledArrayAdapter by forwarding its three row hooks to one StyledItemBinder: bindView
 * goes to accept with the view and item, styleView to clearStyle and styleItem to applyStyle.
 */
package eu.pelravex.vas.adapters;

import android.content.Context;
import android.view.View;

import eu.pelravex.android.style.StyleChildren;

import java.util.ArrayList;

/**
 * Delegates binding and styling to a StyledItemBinder.
 */
public class BindingArrayAdapter<T> extends StyledArrayAdapter<T> {
	private StyledItemBinder<T> binder;

	public BindingArrayAdapter(Context context, int resource, int textViewResourceId, StyledItemBinder<T> aBinder, StyleChildren style) {
		// This constructor starts from a new empty list.
		super(context, resource, textViewResourceId, new ArrayList<T>(), style);
		binder = aBinder;
	}

	/**
	 * Unlike the other constructor, no list is passed here, so the superclass decides the backing
	 * storage.
	 */
	public BindingArrayAdapter(Context context, int textViewResourceId, StyledItemBinder<T> binder, StyleChildren style) {
		super(context, textViewResourceId, style);
		this.binder = binder;
	}

	@Override
	protected void bindView(int position, T item, View view) {
		binder.accept(view, item);
	}

	@Override
	protected void styleView(View view, StyleChildren style) {
		// styleView routes to clearStyle, not applyStyle.
		binder.clearStyle(view, style);
	}

	@Override
	protected void styleItem(View view, StyleChildren style) {
		binder.applyStyle(view, style);
	}
}
