/*
 * Handler for the create menu entry. It reads the fragment's app context id at click time, opens
 * the create window with it, and consumes the click.
 */
package eu.pelravex.vas.shoplist;

import com.actionbarsherlock.view.MenuItem;

class ShopListsMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
	
	final ShopListsFragment fragment;
	
	ShopListsMenuItemClickListener(ShopListsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		String embAppId = fragment.getAppContext().getContextId();
		fragment.openCreateShopList(embAppId);
		return true;
	}
}
