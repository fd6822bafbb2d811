/*
 * Builds an action-bar submenu listing each known shopping list plus a create-new entry, but only
 * when shopping lists are enabled in settings. Each entry gets a listener that reports back
 * through the shared listActions callback. The submenu's own item is kept so setAddEnabled can
 * later enable or disable it.
 */
package eu.pelravex.vas.shoplist;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.shoplist.model.EmbAppShopList;
import eu.pelravex.vas.style.MenuItemIconStyle;
import eu.pelravex.vas.ui.menu.MenuProvider;
import eu.pelravex.vas.utils.ResourceUtils;

import java.util.List;

public class AddToShopListMenu implements MenuProvider {

	/**
	 * Package-private so the click listeners created here can reach it through their owner
	 * reference.
	 */
	ShopListActionListener listActions;
	private ShopListsProvider shopLists;
	private AppContext appContext;
	private MenuItem addMenuItem;

	public AddToShopListMenu(ShopListActionListener listActions, ShopListsProvider shopListsProvider, AppContext context) {
		super();
		this.listActions = listActions;
		this.shopLists = shopListsProvider;
		this.appContext = context;
	}

	private MenuItem.OnMenuItemClickListener createCreateListener() {
		return new CreateShopListClickListener(this);
	}

	private MenuItem.OnMenuItemClickListener createItemListener(final EmbAppShopList item) {
		return new AddToShopListItemClickListener(this, item);
	}
	
	@Override
	public void populateMenu(Menu menu, MenuInflater inflater, StyleChildren menuStyle) {
		if (appContext.getSettings().isShopListsEnabled()) {
			List<EmbAppShopList> sl = shopLists.getShopLists();
			// A null result adds no submenu at all, while an empty list still yields a submenu
			// holding only the create entry.
			if (sl != null) {
				SubMenu subMenu = menu.addSubMenu(ResourceUtils.getPhrase(AppResourceIds.StringIds.shop_list_add_to, appContext));
				addMenuItem = subMenu.getItem();
				menuStyle.child("Menu").child("AddToShopList").getStyleable(MenuItemIconStyle.class).applyIcon(addMenuItem);
				// The parent item shows in the action bar only when there is room; otherwise it
				// goes to the overflow menu.
				addMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
				for (EmbAppShopList item : sl) {
					subMenu.add(item.getName()).setOnMenuItemClickListener(createItemListener(item));
				}
				subMenu.add(ResourceUtils.getPhrase(AppResourceIds.StringIds.shop_list_create_new, appContext)).setOnMenuItemClickListener(createCreateListener());
			}
		}
	}

	/**
	 * Does nothing until populateMenu has created the submenu, since addMenuItem stays null before
	 * then.
	 */
	public void setAddEnabled(boolean enabled) {
		if (addMenuItem != null) {
			addMenuItem.setEnabled(enabled);
		}
	}
}
