package eu.pelravex.vas.shoplist;

import com.actionbarsherlock.view.MenuItem;

/**
 * Handles a tap on the create-new entry of the add-to submenu by calling onListsChanged on the
 * owning menu's action listener and consuming the click.
 */
class CreateShopListClickListener implements MenuItem.OnMenuItemClickListener {
	final AddToShopListMenu owner;
	CreateShopListClickListener(AddToShopListMenu owner) {
		this.owner = owner;
	}
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		this.owner.listActions.onListsChanged();
		return true;
	}
}
