/*
 * Describes the sync menu entry. Its menu id reuses the synchronize string resource id, and its
 * style name is Synchronize.
 */
package eu.pelravex.vas.localitems.sync;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.ui.menu.MenuItemSpec;

class SyncMenuItemConfig implements MenuItemSpec {

	@Override
	public int getMenuId() {
		return AppResourceIds.StringIds.synchronize;
	}

	@Override
	public String getStyleName() {
		return "Synchronize";
	}

}
