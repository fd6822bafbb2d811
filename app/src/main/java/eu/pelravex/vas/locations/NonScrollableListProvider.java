/*
 * Lazy view factory that builds a NonScrollableListView for the location forms; the presenter
 * reference is stored but not used in building.
 */
package eu.pelravex.vas.locations;

import android.content.Context;
import android.view.View;

import eu.pelravex.vas.list.LazyListViewFactory;
import eu.pelravex.vas.ui.widget.NonScrollableListView;

/** Creates a list view that does not scroll by itself.*/
class NonScrollableListProvider
extends LazyListViewFactory {
    final LocationSelectionPresenter presenter;

    NonScrollableListProvider(LocationSelectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected View buildView(Context context) {
        NonScrollableListView list = new NonScrollableListView(context, null);
        // The android.R.id.list id lets holders of the view find the list by id, like the plain
        // list provider does.
        list.setId(android.R.id.list);
        return list;
    }
}
