/*
 * Contract for objects that add their items to a menu, given an inflater and the style children
 * that set their appearance.
 */
package eu.pelravex.vas.ui.menu;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

import eu.pelravex.android.style.StyleChildren;

public interface MenuProvider {
    public void populateMenu(Menu menu, MenuInflater inflater, StyleChildren sc);
}
