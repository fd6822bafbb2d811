/*
 * Binds the adapter to a NonScrollableListView found under android.R.id.list in the supplied view,
 * and records it as the presenter's view.
 */
package eu.pelravex.vas.list;

import android.view.View;
import android.widget.ListAdapter;

import eu.pelravex.form.ViewSupplier;
import eu.pelravex.vas.ui.Consumer;
import eu.pelravex.vas.ui.widget.NonScrollableListView;

import java.util.Collection;

public class NonScrollableListPresenter<T> extends ListAdapterPresenter<T> {
    public NonScrollableListPresenter(ListAdapter adapter, ViewSupplier viewSupplier, Consumer<? super Collection<T>> consumer) {
        super(adapter, viewSupplier, consumer);
    }

    @Override
    public void bindAdapter(View view, ListAdapter adapter) {
        // The widget under that id must be a NonScrollableListView for the cast below to succeed.
        View listView = view.findViewById(android.R.id.list);
        setView(listView);
        ((NonScrollableListView) listView).setAdapter(adapter);
    }
}
