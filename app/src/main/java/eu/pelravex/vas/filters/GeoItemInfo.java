/*
 * Describes the geo menu entry: its style name and the string id used as its label.
 */
package eu.pelravex.vas.filters;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.ui.menu.MenuItemSpec;

public class GeoItemInfo implements MenuItemSpec {
	@Override
	public String getStyleName() {
		return "GeoItem";
	}

	@Override
	public int getMenuId() {
		return AppResourceIds.StringIds.region_find_around;
	}
}
