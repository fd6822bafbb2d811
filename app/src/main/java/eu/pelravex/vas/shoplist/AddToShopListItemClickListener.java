/*
 * Handles a tap on one shopping-list entry of the add-to submenu by passing its bound list to the
 * owning menu's action listener.
 */
package eu.pelravex.vas.shoplist;

import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.vas.shoplist.model.EmbAppShopList;

class AddToShopListItemClickListener implements MenuItem.OnMenuItemClickListener {
	final EmbAppShopList list;
	final AddToShopListMenu owner;
	AddToShopListItemClickListener(AddToShopListMenu owner, EmbAppShopList list) {
		this.owner = owner;
		this.list = list;
	}
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		this.owner.listActions.onShopListChanged(list);
		// Returning true marks the click as consumed.
		return true;
	}
}
