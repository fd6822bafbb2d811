package eu.pelravex.vas.filters;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.ui.menu.MenuItemSpec;

/**
 * Menu entry that opens the filter settings.
 */
public class FilterItemInfo implements MenuItemSpec {
	/**
	 * Names the menu style and title used for the filter action.
	 */
	@Override
	public String getStyleName() {
		return "FilterItem";
	}

	@Override
	public int getMenuId() {
		return AppResourceIds.StringIds.filters;
	}
}
