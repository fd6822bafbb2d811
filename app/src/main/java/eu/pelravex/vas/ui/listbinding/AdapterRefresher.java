/*
 * Redraws the wrapped adapter on every item click, while removals go through the inherited
 * ItemRemovedNotifier behaviour built from the given listener and item consumer.
 */
package eu.pelravex.vas.ui.listbinding;

import android.widget.BaseAdapter;

import eu.pelravex.vas.list.items.selection.ItemConsumer;
import eu.pelravex.vas.ui.adapter.AnimatedViewFactory.ItemRemovedListener;
import eu.pelravex.vas.ui.adapter.ItemClickListener;
import eu.pelravex.vas.ui.adapter.ItemRemovedNotifier;

/**
 * Refreshes the adapter when an item is clicked.
 * 
 * @param <T> the type of the element
 */
public class AdapterRefresher<T> extends ItemRemovedNotifier<T> implements ItemClickListener<T> {
    private BaseAdapter adapter;

    public AdapterRefresher(BaseAdapter adapter, ItemConsumer<? super T> adapterRemovedItems, ItemRemovedListener<? super T> itemRemovedListener) {
        // The superclass takes the listener first and the consumer second, the reverse of this
        // constructor's parameter order.
        super(itemRemovedListener, adapterRemovedItems);
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(T item) {
        adapter.notifyDataSetChanged();
    }
}
