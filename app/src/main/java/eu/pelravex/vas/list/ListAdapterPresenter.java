/*
 * Binds a list adapter to a view obtained from a ViewSupplier and styles the list widget as a
 * linear layout, while holding the collection passed in. Subclasses locate that widget in
 * bindAdapter and must record it through setView.
 */
package eu.pelravex.vas.list;

import android.content.Context;
import android.view.View;
import android.widget.ListAdapter;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.form.ViewSupplier;
import eu.pelravex.vas.style.LinearLayoutStyle;
import eu.pelravex.vas.ui.Consumer;

import java.util.Collection;

public abstract class ListAdapterPresenter <T> extends CollectionHolder<T> {
    private View view;
    private ListAdapter adapter;
    private ViewSupplier viewFactory;

    public ListAdapterPresenter(ListAdapter adapter, ViewSupplier viewFactory, Consumer<? super Collection<T>> consumer) {
        super(consumer);
        this.adapter = adapter;
        this.viewFactory = viewFactory;
    }

    @Override
    public View createView(Context context) {
        bindAdapter(viewFactory.createView(context), adapter);
        // The returned view is the one bindAdapter stored with setView, which can be a child of
        // the supplied view.
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public abstract void bindAdapter(View view, ListAdapter adapter);

    @Override
    public void initialize(StyleNode node) {
        // Styling uses the same stored view, so createView must run first.
        node.getStyleable(LinearLayoutStyle.class).apply(view);
    }
}
