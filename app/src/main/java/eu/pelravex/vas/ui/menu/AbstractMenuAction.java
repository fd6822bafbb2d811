/*
 * A menu action that adds one item to a menu. The item is shown in the action bar when there is
 * room, uses this object as its click listener, and takes its icon from the style tree.
 * populateMenu builds the item and then passes it to the onItemCreated hook for extra setup.
 */
package eu.pelravex.vas.ui.menu;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.style.MenuItemIconStyle;

public abstract class AbstractMenuAction implements MenuItem.OnMenuItemClickListener, MenuProvider {
    private MenuItemSpec menuSpec;

    public AbstractMenuAction(MenuItemSpec menuSpec) {
        this.menuSpec = menuSpec;
    }

    private MenuItem addItem(Menu menu, StyleChildren sc) {
        MenuItem newAccountItem = menu.add(menuSpec.getMenuId());
        newAccountItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        newAccountItem.setOnMenuItemClickListener(this);
        // The item's style is found under the "Menu" child of the given styles, using the spec's
        // style name.
        StyleNode itemStyle = sc.child("Menu").child(menuSpec.getStyleName());
        itemStyle.getStyleable(MenuItemIconStyle.class).applyIcon(newAccountItem);
        return newAccountItem;
    }

    @Override
    public void populateMenu(Menu menu, MenuInflater inflater, StyleChildren sc) {
        MenuItem item = addItem(menu, sc);
        onItemCreated(item, sc);
    }

    /**
     * Empty by default. It runs after the item is fully built and styled.
     */
    protected void onItemCreated(MenuItem item, StyleChildren sc) {
        // to override
    }
}
