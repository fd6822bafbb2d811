/*
 * Handles a menu item click by asking the activity to prepare the secondary menu window and
 * launching it with the default choice.
 */
package eu.pelravex.vas.menu;

import com.actionbarsherlock.view.MenuItem;

class SecondaryMenuItemListener implements MenuItem.OnMenuItemClickListener {

    final StandAloneMenuActivity activity;

    SecondaryMenuItemListener(StandAloneMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        activity.prepareSecondaryMenu().chooseDefault().call();
        return true;
    }

}
