/*
 * Hooks for MultiSelectHandler: isSelected decides which list items may join, and selectItem maps
 * an item to its stored value.
 */
package eu.pelravex.vas.list.items.selection;

import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;

import eu.pelravex.vas.list.items.BaseListItem;

public interface SelectionCallbacks<T> {
	void onCreateActionMode(ActionMode mode, Menu menu);

	void onItemChanged(BaseListItem item, ActionMode actionMode);

	boolean isSelected(BaseListItem item);

	T selectItem(BaseListItem item);
}
