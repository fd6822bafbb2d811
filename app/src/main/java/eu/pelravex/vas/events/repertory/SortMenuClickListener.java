/*
 * Opens the repertory sort dialog when the sort menu item is clicked, returning true to mark the
 * click as handled.
 */
package eu.pelravex.vas.events.repertory;

import com.actionbarsherlock.view.MenuItem;

class SortMenuClickListener implements MenuItem.OnMenuItemClickListener {
	final RepertoryFragment repertory;

	SortMenuClickListener(RepertoryFragment repertory) {
		this.repertory = repertory;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		repertory.showSortDialog();
		return true;
	}
}
