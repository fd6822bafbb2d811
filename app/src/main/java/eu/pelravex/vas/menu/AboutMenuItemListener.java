/*
 * Handles a click on the about menu item by opening the about-app window as a root window through
 * the owning activity's window caller.
 */
package eu.pelravex.vas.menu;

import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.vas.windows.VasWindows;

class AboutMenuItemListener implements MenuItem.OnMenuItemClickListener {

    final StandAloneMenuActivity activity;

    AboutMenuItemListener(StandAloneMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning true marks the click as consumed.
        activity.getWindowCaller().rootBuilder(VasWindows.Activities.ABOUT_APP).prepare().chooseDefault().call();
        return true;
    }

}
