/*
 * Handles a menu item click by clearing the static content caches through a static call, then
 * returns true to consume the click.
 */
package eu.pelravex.vas.menu;

import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.vas.staticcontent.StaticContentCache;

class StaticContentMenuItemListener implements MenuItem.OnMenuItemClickListener {

    final StandAloneMenuActivity activity;

    StaticContentMenuItemListener(StandAloneMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        StaticContentCache.clearCaches();
        return true;
    }

}
