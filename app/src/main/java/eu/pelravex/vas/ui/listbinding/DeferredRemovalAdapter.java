package eu.pelravex.vas.ui.listbinding;

import static eu.pelravex.android.lifecycle.LifecycleEventFilter.RESUME_PAUSE;

import eu.pelravex.android.event.Source;
import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.vas.list.items.selection.ItemConsumer;
import eu.pelravex.vas.ui.adapter.AnimatedViewFactory.ItemRemovedListener;
import eu.pelravex.vas.ui.adapter.ChainedViewFactory;
import eu.pelravex.vas.ui.adapter.DelegatingViewFactory.ItemBoundListener;
import eu.pelravex.vas.ui.adapter.ItemClickListener;
import eu.pelravex.vas.ui.adapter.ItemRemovedNotifier;

import java.util.HashSet;
import java.util.Set;

/**
 * Tracks bound items that haven't been clicked on. When the subscribed lifecycle event occurs, all of these pending items are passed on as removed.
 * 
 * @param <T> the type of the value in the view
 */
public class DeferredRemovalAdapter<T> extends ItemRemovedNotifier<T> implements ItemClickListener<T>, ItemBoundListener<T> {
    /**
     * Values that haven't been clicked on
     */
    Set<T> pendingItems = new HashSet<>();

    private ChainedViewFactory<T> store;

    private final ItemBoundListener<T> removeListener;

    private final ItemClickListener<T> downstream;

    /**
     * Subscribes a flush listener, so items still pending are reported removed when the lifecycle
     * source fires.
     */
    public DeferredRemovalAdapter(ChainedViewFactory<T> store, ItemConsumer<? super T> adapterRemovedItems, Source<LifecycleEvent> lifecycleSource,
            ItemBoundListener<T> removeListener, ItemClickListener<T> innerDownstream, ItemRemovedListener<T> downstream) {
        super(downstream, adapterRemovedItems);
        this.store = store;
        this.removeListener = removeListener;
        this.downstream = innerDownstream;
        lifecycleSource.subscribe(RESUME_PAUSE, new PendingFlushListener(this));
    }

    @Override
    public void onItemRemoved(T item) {
        // The item leaves the pending set before being forwarded, so a later flush does not report
        // it a second time.
        pendingItems.remove(item);
        super.onItemRemoved(item);
    }

    @Override
    public void onItemBound(T value) {
        // Every bound item stays pending until it is clicked or removed. Only a removal or the
        // flush hands it to the consumer, through onItemRemoved.
        pendingItems.add(value);
        if (removeListener != null)
            removeListener.onItemBound(value);
    }

    @Override
    public void onItemClick(T element) {
        // A clicked item leaves the pending set, so a flush will not report it removed.
        pendingItems.remove(element);
        store.decrementPosition(element);
        if (downstream != null)
            downstream.onItemClick(element);
    }
}
