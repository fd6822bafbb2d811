package eu.pelravex.vas.ui.listbinding;

import android.widget.BaseAdapter;
import android.widget.ListView;

import eu.pelravex.android.Converter;
import eu.pelravex.android.event.Source;
import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.adapters.FilteredCollection;
import eu.pelravex.vas.adapters.ItemListAdapter;
import eu.pelravex.vas.base.EqualityChecker;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.list.items.ItemDataExtractor;
import eu.pelravex.vas.list.items.selection.ItemConsumer;
import eu.pelravex.vas.ui.TextFormatter;
import eu.pelravex.vas.ui.adapter.AdapterRefreshObserver;
import eu.pelravex.vas.ui.adapter.AnimatedViewFactory.ItemRemovedListener;
import eu.pelravex.vas.ui.adapter.ChainableViewFactory;
import eu.pelravex.vas.ui.adapter.DelegatingViewFactory.ItemBoundListener;
import eu.pelravex.vas.ui.adapter.ItemRemovedNotifier;
import eu.pelravex.vas.utils.collection.Indexer;
import eu.pelravex.vas.utils.collection.IndexSearch;
import eu.pelravex.vas.utils.collection.MappedAccessor;

/**
 * Helper methods for creating chained list adapters and attaching them to lists.
 */
public class ListAdapters {
    /**
     * Creates a list adapter chain
     * 
     * @param downstream base list adapter
     * @param styles styles for the item replace view
     * @param formatter text formatter for the removed item view
     * @param lifecycle the lifecycle event source
     * @param removedItems the collection of removed items
     * @param adapterRemovedItems the list of removed items collection
     * @param itemRemovedListener listener for implementing custom action on item removal
     * @param indexer the indexer that maps list elements to values
     * @return the top of the chain
     */
    public static <T> ChainableViewFactory<T> createStyledAdapter(BaseAdapter downstream, StyleChildren styles, TextFormatter<? super T> formatter,
            Source<LifecycleEvent> lifecycle, ItemConsumer<? super T> adapterRemovedItems, ItemConsumer<? super T> removedItems,
            ItemRemovedListener<T> itemRemovedListener, Indexer<T> indexer, ItemBoundListener<T> boundListener) {
        // The store is created first because the deferred remover needs it to adjust positions on
        // click.
        ListAdapterBuilder<T> builder = new ListAdapterBuilder<T>(new AdapterRefreshObserver(1, downstream));
        AdapterRefresher<T> refresher = new AdapterRefresher<T>(downstream, adapterRemovedItems, itemRemovedListener);
        // refresher is both the click target, which redraws the adapter, and the removal
        // downstream. removedItems goes to the deferred remover, and adapterRemovedItems goes to
        // the refresher.
        DeferredRemovalAdapter<T> deferredRemovalAdapter = new DeferredRemovalAdapter<T>(builder.getStore(), removedItems, lifecycle, boundListener, refresher, refresher);
        // Chain order is base adapter views, then deleted-item replacement views, then the removal
        // animation. One deferred remover handles clicks, binds and removals.
        return builder.withAdapter(downstream, indexer)
                .withItemReplacer(deferredRemovalAdapter, deferredRemovalAdapter, formatter, styles)
                .withItemRemovedListener(deferredRemovalAdapter)
                .getStore();
    }

    /**
     * Creates a list adapter chain
     * 
     * @param downstream downstream adapter for building list adapters on
     * @param removedItems the collection of removed items
     * @param adapterRemovedItems the list of removed items collection
     * @param itemRemovedListener listener for implementing custom action on item removal
     * @param indexer the indexer that maps list elements to values
     * @return the top of the chain
     */
    public static <T> ChainableViewFactory<T> createSimpleAdapter(BaseAdapter downstream, ItemConsumer<? super T> adapterRemovedItems, ItemConsumer<? super T> removedItems,
            ItemRemovedListener<T> itemRemovedListener, Indexer<T> indexer) {
        // This chain has no position mapper and no deferred removal.
        ListAdapterBuilder<T> builder = new ListAdapterBuilder<T>((PositionMapper<T>)null);
        AdapterRefresher<T> refresher = new AdapterRefresher<T>(downstream, adapterRemovedItems, itemRemovedListener);
        // Removals pass straight to the refresher and to removedItems. Nothing waits for a
        // lifecycle event.
        ItemRemovedNotifier<T> deferredRemovalAdapter = new ItemRemovedNotifier<T>(refresher, removedItems);
        return builder.withAdapter(downstream, indexer)
                .withItemRemovedListener(deferredRemovalAdapter)
                .getStore();
    }

    public static <T> ChainableViewFactory<T> createLifecycleAdapter(ItemListAdapter itemsAdapter, StyleChildren styles, TextFormatter<? super T> formatter,
            Source<LifecycleEvent> lifecycle, ItemConsumer<? super T> removedItems, ItemRemovedListener<T> itemRemovedListener, EqualityChecker<? super T> equalityChecker, ItemBoundListener<T> boundListener) {
        // The adapter's own item collection serves as the adapter-removed consumer, so accepting
        // an item there also notifies the adapter. Both that collection and the index compare
        // items with equalityChecker.
        return createStyledAdapter(itemsAdapter, styles, formatter, lifecycle, createItemsAdapter(itemsAdapter, equalityChecker),
                removedItems, itemRemovedListener, createItemIndex(itemsAdapter, equalityChecker), boundListener);
    }

    public static <T> ChainableViewFactory<T> createSourceAdapter(ItemListAdapter itemsAdapter, ItemConsumer<? super T> removedItems,
            ItemRemovedListener<T> itemRemovedListener, EqualityChecker<? super T> equalityChecker) {
        return createSimpleAdapter(itemsAdapter,
                createItemsAdapter(itemsAdapter, equalityChecker), removedItems, itemRemovedListener, createItemIndex(itemsAdapter, equalityChecker));
    }

    /**
     * Finds an item's index in the adapter by comparing the extracted item data with
     * equalityChecker.
     */
    private static <T> IndexSearch<T, BaseListItem> createItemIndex(ItemListAdapter itemsAdapter, EqualityChecker<? super T> equalityChecker) {
        return new IndexSearch<T, BaseListItem>(itemsAdapter, ItemDataExtractor.getInstance(), equalityChecker);
    }

    /**
     * Attaches the adapter chain to the list, wrapped in a {@link RemovalAnimationAdapter}. Does nothing if the chain is null.
     * 
     * @param listView list to be updated
     * @param adapterChain adapter that is going to be used for the list
     * @param canDismiss predicate to check whether an item may be dismissed
     */
    public static <T> void attachAdapter(ItemListAdapter itemsAdapter, ChainableViewFactory<T> adapterChain, ListView listView, ItemPredicate<T> canDismiss) {
        attachAdapterWithMapper(itemsAdapter, adapterChain, listView, canDismiss, ItemDataExtractor.getInstance());
    }

    /**
     * Works like attachAdapter, but the caller supplies the conversion from list items to T.
     */
    public static <T> void attachAdapterWithMapper(ItemListAdapter itemsAdapter, ChainableViewFactory<T> adapterChain,
            ListView listView, ItemPredicate<T> canDismiss, Converter<? super BaseListItem, ? extends T> mapper) {
        if (adapterChain != null) {
            // The accessor maps list rows to T with mapper, so swipe positions and getView refer
            // to the same items as the chain.
            RemovalAnimationAdapter.attach(itemsAdapter, adapterChain, new MappedAccessor<T, BaseListItem>(itemsAdapter, mapper), listView, canDismiss);
        }
    }

    /**
     * Creates a collection over the adapter's items that notifies the adapter of changes whenever an item is accepted.
     * 
     * @param <T> the type of items in the adapter
     * @param downstream adapter whose items are used
     * @param equalityChecker equalityChecker equality for the created collection
     */
    private static <T> FilteredCollection<T, BaseListItem> createItemsAdapter(ItemListAdapter downstream, EqualityChecker<? super T> equalityChecker) {
        // downstream serves both as the source of the items and as the adapter to notify.
        return new NotifyingItemsAdapter(downstream, ItemDataExtractor.getInstance(), equalityChecker, downstream);
    }
}
