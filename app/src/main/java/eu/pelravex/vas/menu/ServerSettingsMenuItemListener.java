/*
 * Handles a menu item click by opening the server settings window as a root window through the
 * activity's window caller.
 */
package eu.pelravex.vas.menu;

import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.vas.windows.VasWindows;

class ServerSettingsMenuItemListener implements MenuItem.OnMenuItemClickListener {

    final StandAloneMenuActivity activity;

    ServerSettingsMenuItemListener(StandAloneMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Uses the same launch chain as the about item: rootBuilder, prepare, chooseDefault, call.
        activity.getWindowCaller().rootBuilder(VasWindows.Activities.SERVER_SETTINGS).prepare().chooseDefault().call();
        return true;
    }

}
