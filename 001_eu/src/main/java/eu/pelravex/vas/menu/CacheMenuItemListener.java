package eu.pelravex.vas.menu;

import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.vas.cache.ParcelableCache2;

class CacheMenuItemListener implements MenuItem.OnMenuItemClickListener {

    final StandAloneMenuActivity activity;

    CacheMenuItemListener(StandAloneMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Empties the shared ParcelableCache2 instance, so every screen that reads it is affected.
        ParcelableCache2.getInstance().removeAllDataFromCache();
        return true;
    }

}
