package eu.pelravex.vas.menu;

import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.vas.cache.ParcelablePersister;

class CacheMenuItemListener implements MenuItem.OnMenuItemClickListener {

    final StandAloneMenuActivity activity;

    CacheMenuItemListener(StandAloneMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Empties the shared ParcelablePersister instance, so every screen that reads it is affected.
        ParcelablePersister.getInstance().removeAllDataFromCache();
        return true;
    }

}
