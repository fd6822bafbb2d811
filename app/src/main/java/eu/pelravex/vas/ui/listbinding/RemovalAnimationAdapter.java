/*
 * Wraps a base adapter so that items swiped away are drawn once with the renderer's next view.
 * attach creates this adapter and a SwipeDismissTouchListener, whose dismiss callback adds the
 * items to shownItems and notifies the base adapter. The ListView then asks for views again, and
 * getView swaps in createNextView for each dismissed item exactly once, since the item leaves the
 * set as it is drawn.
 */
package eu.pelravex.vas.ui.listbinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import eu.pelravex.vas.adapters.DelegatingListAdapter;
import eu.pelravex.vas.ui.listbinding.SwipeDismissTouchListener.DismissCallback;
import eu.pelravex.vas.ui.adapter.ChainableViewFactory;
import eu.pelravex.vas.utils.collection.IndexedSource;

import java.util.HashSet;
import java.util.Set;

/**
 * Adapter wrapping a {@link BaseAdapter}, which renders items dismissed by a swipe with the next view of the item renderer. Use
 * {@link #attach(BaseAdapter, ChainableViewFactory, IndexedSource, ListView, ItemPredicate)} to connect it with a {@link ListView}.
 * 
 * @param <T> the type of the elements, contained in the list
 */
public class RemovalAnimationAdapter<T> extends DelegatingListAdapter implements DismissCallback<T> {
    /**
     * Dismissed items awaiting their one-time replacement view; because this is a HashSet, items
     * need consistent equals and hashCode.
     */
    private Set<T> shownItems = new HashSet<>();

    private IndexedSource<T> source;

    private ChainableViewFactory<T> itemRenderer;

    public RemovalAnimationAdapter(BaseAdapter adapter, IndexedSource<T> source, ChainableViewFactory<T> itemRenderer) {
        super(adapter);
        this.source = source;
        this.itemRenderer = itemRenderer;
    }

    public static <T> void attach(BaseAdapter baseListAdapter, ChainableViewFactory<T> itemRenderer, IndexedSource<T> source, ListView listView, ItemPredicate<T> predicate) {
        RemovalAnimationAdapter<T> removalAdapter = new RemovalAnimationAdapter<T>(baseListAdapter, source, itemRenderer);
        SwipeDismissTouchListener<T> touchListener = new SwipeDismissTouchListener<T>(listView, removalAdapter, source, predicate);
        listView.setOnTouchListener(touchListener);
        // The scroll listener pauses swipe detection while the user drags the list, so scrolls are
        // not read as dismissals.
        listView.setOnScrollListener(touchListener.createScrollListener());
        listView.setAdapter(removalAdapter);
    }

    public void refresh() {
        getBaseAdapter().notifyDataSetChanged();
    }

    @Override
    public void onDismiss(ListView listView, Set<T> dismissedItems) {
        shownItems.addAll(dismissedItems);
        refresh();
    }

    public BaseAdapter getBaseAdapter() {
        return (BaseAdapter) super.getWrappedAdapter();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = source.get(position);
        View view = itemRenderer.getView(item, convertView, parent);
        // remove returns true only the first time, so a later redraw of the same item shows its
        // normal view again.
        return shownItems.remove(item) ? itemRenderer.createNextView(item, view, parent) : view;
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return getBaseAdapter();
    }
}
