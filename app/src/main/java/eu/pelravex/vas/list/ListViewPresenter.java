/*
 * Binds the adapter to the ListView found under android.R.id.list in the supplied view, and
 * records that ListView as the presenter's view.
 */
package eu.pelravex.vas.list;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import eu.pelravex.form.ViewSupplier;
import eu.pelravex.vas.ui.Consumer;

import java.util.Collection;

public class ListViewPresenter<T> extends ListAdapterPresenter<T> {
    public ListViewPresenter(ListAdapter adapter, ViewSupplier viewSupplier, Consumer<? super Collection<T>> consumer) {
        super(adapter, viewSupplier, consumer);
    }

    @Override
    public void bindAdapter(View view, ListAdapter adapter) {
        // findViewById also matches the view itself, so a bare ListView with that id, as
        // LazyListViewFactory builds, works too.
        View listView = view.findViewById(android.R.id.list);
        setView(listView);
        ((ListView) listView).setAdapter(adapter);
    }
}
