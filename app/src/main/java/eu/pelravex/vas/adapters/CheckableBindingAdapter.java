/*
 * Binding adapter base that prepares each row's checkable view before the normal binding runs. The
 * checked state comes from the subclass's isItemChecked, and a single adapter-wide flag shows or
 * hides the view. setSelectionEnabled changes that flag and calls notifyDataSetChanged, so visible
 * rows are bound again.
 */
package eu.pelravex.vas.adapters;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.android.style.StyleChildren;

public abstract class CheckableBindingAdapter<T> extends BindingArrayAdapter<T> {
	/**
	 * Starts true, so checkable views are visible until setSelectionEnabled(false) is called.
	 */
	private boolean selectionEnabled = true;

	protected CheckableBindingAdapter(Context context, int resource, int textViewResourceId, StyledItemBinder<T> binder, StyleChildren style) {
		super(context, resource, textViewResourceId, binder, style);
	}

	protected CheckableBindingAdapter(Context context, int textViewResourceId, StyledItemBinder<T> binder, StyleChildren style) {
		super(context, textViewResourceId, binder, style);
	}

	/**
	 * Finds the view with the checkable_button id; subclasses may override this to locate it
	 * elsewhere. bindView casts the result to Checkable, so it must implement that interface.
	 */
	protected View findCheckableView(View view) {
		return view.findViewById(AppResourceIds.IdRes.checkable_button);
	}

	protected abstract boolean isItemChecked(int position, T item);

	/**
	 * Shows or hides the rows' checkable views.
	 */
	public void setSelectionEnabled(boolean value) {
		selectionEnabled = value;
		notifyDataSetChanged();
	}

	@Override
	protected void bindView(int position, T item, View view) {
		Checkable checkable = (Checkable) findCheckableView(view);
		// Rows without such a view skip this step and are bound as usual.
		if (checkable != null) {
			checkable.setChecked(isItemChecked(position, item));
			((View) checkable).setVisibility(selectionEnabled ? View.VISIBLE : View.GONE);
		}
		super.bindView(position, item, view);
	}
}
