package eu.pelravex.vas.fragments;

import android.os.Bundle;
import android.widget.AdapterView;

import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.list.items.selection.AdapterListener;

import java.util.List;

/**
 * List fragment which binds its items to the list adapter through an AdapterListener
 *
 */
public abstract class BoundListFragment extends PaginatedListFragment {

	/**
	 * Fills the given list with the items to display
	 *
	 * @param boList - list of BaseListItems
	 */
	protected abstract void bindItems(final List<BaseListItem> boList);

	@Override
	protected final void fillItems(List<BaseListItem> items) {
		// Order: the items are filled first, then the binder is attached to the view and the
		// adapter, then told about the new items.
		bindItems(items);
		listBinder.bindAdapter(getAdapterView(), getAdapter());
		listBinder.onSelectionChanged(items);
	}

	/**
	 * Override this to bind a different adapter view than the list.
	 */
	protected AdapterView getAdapterView() {
		return getListView();
	}

	protected abstract AdapterListener createListBinder();

	private AdapterListener listBinder;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created after super.onCreate. fillItems dereferences listBinder, so it must not run
		// before this line.
		listBinder = createListBinder();
	}

	protected AdapterListener getListBinder() {
		return listBinder;
	}
}
