/*
 * A selectable list adapter over an ItemIdsAdapter. It finds each row's first and second views by
 * the ids its item supplies.
 */
package eu.pelravex.vas.ui.navigation.list;

import android.view.View;
import android.widget.ListAdapter;

public class TwoViewListAdapter extends SelectableListAdapter {
    public TwoViewListAdapter(ItemIdsAdapter source) {
        super(source);
    }

    @Override
    public View findFirstView(View row, int position) {
        int firstViewId = getSourceAdapter().getItemIds(position).getFirstViewId();
        return row.findViewById(firstViewId);
    }

    @Override
    public View findSecondView(View row, int position) {
        int secondViewId = getSourceAdapter().getItemIds(position).getSecondViewId();
        return row.findViewById(secondViewId);
    }

    public ItemIdsAdapter getSourceAdapter() {
        // This calls the super version, because the getWrappedAdapter override calls back into
        // this method and would otherwise recurse without end.
        return (ItemIdsAdapter) super.getWrappedAdapter();
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return getSourceAdapter();
    }
}
