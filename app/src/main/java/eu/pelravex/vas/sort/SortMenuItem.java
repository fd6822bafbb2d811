/*
 * Describes the sort menu entry: its id is the sort string resource and its style name is
 * SortItem.
 */
package eu.pelravex.vas.sort;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.ui.menu.MenuItemSpec;

public class SortMenuItem implements MenuItemSpec {
	public SortMenuItem() {
	}

	@Override
	public int getMenuId() {
		return AppResourceIds.StringIds.sort;
	}

	@Override
	public String getStyleName() {
		return "SortItem";
	}
}
