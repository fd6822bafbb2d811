/*
 * Consumer that replaces a target collection's contents with each accepted collection and then
 * notifies the adapter.
 */
package eu.pelravex.vas.adapters;

import android.widget.BaseAdapter;

import eu.pelravex.vas.ui.Consumer;

import java.util.Collection;

public class CollectionAdapterBinder<T> implements Consumer<Collection<T>> {
	private BaseAdapter adapter;
	private Collection<T> target;

	public CollectionAdapterBinder(BaseAdapter adapter, Collection<T> target) {
		this.adapter = adapter;
		this.target = target;
	}

	@Override
	public void accept(Collection<T> t) {
		target.clear();
		target.addAll(t);
		// The notification comes after the copy, so the adapter sees the new contents.
		adapter.notifyDataSetChanged();
	}
}
