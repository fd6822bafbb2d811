/*
 * Loads a drawable through IconStyle and puts it on an ActionBarSherlock menu item. The factory's
 * create delegates to createMenuItemIcon.
 */
package eu.pelravex.vas.style;

import android.graphics.drawable.Drawable;

import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.android.style.Styleable;
import eu.pelravex.android.style.StyleableFactory;
import eu.pelravex.android.style.ValueLookup;

public class MenuItemIconStyle extends IconStyle {

    protected MenuItemIconStyle(ValueLookup styleSource) {
	super(styleSource);
    }

    public void applyIcon(MenuItem item) {
	Drawable d = loadDrawable();
	// When no drawable loads, the item keeps its current icon instead of having it cleared.
	if (d != null)
	    item.setIcon(d);
    }

    public static class MenuItemIconStyleFactory implements StyleableFactory<MenuItemIconStyle> {
	public MenuItemIconStyle createMenuItemIcon(ValueLookup styleSource) {
	    return new MenuItemIconStyle(styleSource);
	}

	@Override
	public MenuItemIconStyle create(ValueLookup source) {
	    return createMenuItemIcon(source);
	}
    }
}
