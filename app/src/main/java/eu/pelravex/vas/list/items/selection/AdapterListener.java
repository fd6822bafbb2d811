/*
 * Lets a list hand a selection handler its list view and adapter, and report the items now shown
 * so their checkboxes can be redrawn.
 */
package eu.pelravex.vas.list.items.selection;

import android.widget.AdapterView;

import eu.pelravex.vas.adapters.ItemListAdapter;
import eu.pelravex.vas.list.items.BaseListItem;

import java.util.List;

public interface AdapterListener {

	public abstract void bindAdapter(AdapterView listView, ItemListAdapter adapter);

	public abstract void onSelectionChanged(List<BaseListItem> enabledItems);

}
