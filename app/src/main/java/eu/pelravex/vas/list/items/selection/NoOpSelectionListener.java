/*
 * An AdapterListener whose methods do nothing, so a list bound to it gets no long-click listener
 * and no checkbox updates.
 */
package eu.pelravex.vas.list.items.selection;

import android.widget.AdapterView;

import eu.pelravex.vas.adapters.ItemListAdapter;
import eu.pelravex.vas.list.items.BaseListItem;

import java.util.List;

public class NoOpSelectionListener implements AdapterListener {
	@Override
	public void bindAdapter(AdapterView listView, ItemListAdapter adapter) {
	}

	@Override
	public void onSelectionChanged(List<BaseListItem> enabledItems) {
	}
}
