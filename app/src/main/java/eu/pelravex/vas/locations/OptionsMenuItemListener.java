/*
 * Menu click handler that starts the options menu's location selector and returns true to mark the
 * click as handled.
 */
package eu.pelravex.vas.locations;

import com.actionbarsherlock.view.MenuItem;

class OptionsMenuItemListener
implements MenuItem.OnMenuItemClickListener {
    final LocationOptionsMenu presenter;

    OptionsMenuItemListener(LocationOptionsMenu presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        this.presenter.run();
        return true;
    }

}
