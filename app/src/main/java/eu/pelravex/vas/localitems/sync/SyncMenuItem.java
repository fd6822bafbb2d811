package eu.pelravex.vas.localitems.sync;

import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.R;
import eu.pelravex.vas.sync.Synchronizable;
import eu.pelravex.vas.ui.menu.AbstractMenuAction;

/**
 * Menu item responsible for launching synchronization
 */
public class SyncMenuItem extends AbstractMenuAction {

	/**
	 * Anything that can start a sync. The menu item keeps no sync state of its own.
	 */
	private Synchronizable syncTrigger;

	public SyncMenuItem(Synchronizable syncTrigger) {
		super(new SyncMenuItemConfig());
		this.syncTrigger = syncTrigger;
	}

	@Override
	protected void onItemCreated(MenuItem item, StyleChildren child) {
		item.setIcon(R.drawable.ic_menu_refresh);
		// Always shown as an action-bar button with a refresh icon, never in the overflow menu.
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
	}

	@Override
	public boolean onMenuItemClick(MenuItem menuitem) {
		syncTrigger.sync();
		// Returning true marks the click as handled.
		return true;
	}

}
