/*
 * Menu item click handler that opens the item removal dialog and returns true to mark the click as
 * handled.
 */
package eu.pelravex.vas.localitems;

import com.actionbarsherlock.view.MenuItem;

class FirstMenuItemListener implements MenuItem.OnMenuItemClickListener {

	final LocalItemsActivity activity;

	FirstMenuItemListener(LocalItemsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		activity.showRemovalDialog();
		return true;
	}
}
