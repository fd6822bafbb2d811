/*
 * Menu item click handler that opens the add loyalty card screen through the activity and reports
 * the click as handled.
 */
package eu.pelravex.vas.localitems;

import com.actionbarsherlock.view.MenuItem;

class SecondMenuItemListener implements MenuItem.OnMenuItemClickListener {
	final LocalItemsActivity activity;

	SecondMenuItemListener(LocalItemsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		activity.showAddLoyaltyCard();
		return true;
	}
}
