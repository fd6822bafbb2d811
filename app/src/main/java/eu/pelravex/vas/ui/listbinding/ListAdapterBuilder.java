package eu.pelravex.vas.ui.listbinding;

import android.widget.BaseAdapter;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.ui.TextFormatter;
import eu.pelravex.vas.ui.adapter.AdapterViewFactory;
import eu.pelravex.vas.ui.adapter.AnimatedViewFactory;
import eu.pelravex.vas.ui.adapter.AnimatedViewFactory.ItemRemovedListener;
import eu.pelravex.vas.ui.adapter.ChainedViewFactory;
import eu.pelravex.vas.ui.adapter.DelegatingViewFactory;
import eu.pelravex.vas.ui.adapter.DelegatingViewFactory.ItemBoundListener;
import eu.pelravex.vas.ui.adapter.DeletedItemView;
import eu.pelravex.vas.ui.adapter.ItemClickListener;
import eu.pelravex.vas.ui.adapter.ViewFactory;
import eu.pelravex.vas.utils.collection.Indexer;

/**
 * Builder for a chain of view factories backing a list adapter.
 * 
 * @param <T> the type of elements in the adapter
 */
public class ListAdapterBuilder<T> {
    /**
     * Factories go into this chain in the order the with methods are called, so call order sets
     * the chain order.
     */
    private ChainedViewFactory<T> store;

    public ListAdapterBuilder(ChainedViewFactory<T> store) {
        this.store = store;
    }

    /**
     * The mapper is passed through as given and may be null, as in createSimpleAdapter.
     */
    public ListAdapterBuilder(PositionMapper<T> mapper) {
        this(new ChainedViewFactory<T>(mapper));
    }

    public ChainedViewFactory<T> getStore() {
        return store;
    }

    /**
     * Adds a view factory backed by the base adapter
     * 
     * @param baseAdapter adapter
     * @param indexer the indexer that maps elements in the adapter to numeric indexes
     * @return the builder
     */
    public ListAdapterBuilder<T> withAdapter(BaseAdapter baseAdapter, Indexer<T> indexer) {
        return withCallback(new AdapterViewFactory<T>(baseAdapter, indexer));
    }

    /**
     * The factory is added to the store immediately. The builder is returned so that calls can be
     * chained.
     */
    public ListAdapterBuilder<T> withCallback(ViewFactory<T> factory) {
        store.addFactory(factory);
        return this;
    }

    /**
     * Adds a factory that replaces deleted items with a message view.
     * 
     * @param downstream the click listener of the replacement view
     * @param formatter the formatter for the deleted item message
     * @param styles styles; the "ListItemReplace" child is used for the replacement view
     */
    public ListAdapterBuilder<T> withItemReplacer(ItemClickListener<T> downstream, ItemBoundListener<T> boundListener, TextFormatter<? super T> formatter, StyleChildren styles) {
        // styles must not be null. Deleted items are shown through the DeletedItemView, and clicks
        // on it go to downstream.
        DeletedItemView<T> view = new DeletedItemView<T>(downstream, formatter, styles.child("ListItemReplace"));
        return withCallback(new DelegatingViewFactory<T>(boundListener, view));
    }

    /**
     * Removal events from this factory go to downstream.
     */
    public ListAdapterBuilder<T> withItemRemovedListener(ItemRemovedListener<T> downstream) {
        return withCallback(new AnimatedViewFactory<T>(downstream));
    }
}
