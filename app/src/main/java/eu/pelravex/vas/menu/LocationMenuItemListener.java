/*
 * Handles a menu item click by clearing the stored location data kept in the shared settings
 * store, then consuming the click.
 */
package eu.pelravex.vas.menu;

import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.vas.locations.LocationStorageDecorator;
import eu.pelravex.vas.system.SettingsStore;

class LocationMenuItemListener implements MenuItem.OnMenuItemClickListener {

    final StandAloneMenuActivity activity;

    LocationMenuItemListener(StandAloneMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Passes the SettingsStore singleton, so the clearing acts on the same store every
        // getInstance caller uses.
        LocationStorageDecorator.clearStored(SettingsStore.getInstance());
        return true;
    }

}
