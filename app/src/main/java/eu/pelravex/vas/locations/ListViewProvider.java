/*
 * Lazy view factory that builds a plain ListView; the presenter reference is stored but not used
 * in building.
 */
package eu.pelravex.vas.locations;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import eu.pelravex.vas.list.LazyListViewFactory;

/** Creates a plain list view.*/
class ListViewProvider
extends LazyListViewFactory {
    final LocationSelectionPresenter presenter;

    ListViewProvider(LocationSelectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected View buildView(Context context) {
        View listView = new ListView(context);
        // The android.R.id.list id lets callers find the list with findViewById, as the presenter
        // does with the created view.
        listView.setId(android.R.id.list);
        return listView;
    }
}
