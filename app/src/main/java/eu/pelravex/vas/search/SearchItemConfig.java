/*
 * Describes the search menu entry: the search string resource is its menu id and "SearchItem" is
 * its style name.
 */
package eu.pelravex.vas.search;

import eu.pelravex.vas.R;
import eu.pelravex.vas.ui.menu.MenuItemSpec;

/**
 * Search menu item meta information
 */
public class SearchItemConfig implements MenuItemSpec
{

	@Override
	public int getMenuId()
	{
		return R.string.search;
	}

	@Override
	public String getStyleName()
	{
		return "SearchItem";
	}
}
