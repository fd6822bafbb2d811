/*
 * Tile menu fragment that adds location options to the action bar menu and reloads its content
 * when a location choice is confirmed. The location helper is created in onCreate from the window
 * starter, this fragment as the LocationCallback, and the app settings and context.
 * onCreateOptionsMenu later uses the helper to populate the menu with the action bar style.
 */
package eu.pelravex.vas.menu.emb;

import android.os.Bundle;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

import eu.pelravex.vas.locations.LocationCallback;
import eu.pelravex.vas.locations.LocationOptionsMenu;
import eu.pelravex.vas.menu.NetworkMenuFragment;
import eu.pelravex.vas.style.ViewStyles;
import eu.pelravex.vas.windows.VasWindows;

/**
 * Fragment responsible for displaying tile menu.
 */
public class TileMenuFragment extends NetworkMenuFragment implements LocationCallback {
    private LocationOptionsMenu locationHelper;

    @Override
    public String getWindowName() {
        return VasWindows.Fragments.TILE_MENU.getWindowName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationHelper = new LocationOptionsMenu(getWindowStarter(), this,
                getAppContext().getSettings(), getAppContext());
    }

    @Override
    public void onConfirmed() {
        // LocationCallback hook: after a confirmed location change the fragment's content is
        // reloaded.
        reload();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Skipped while locationHelper is null, that is, before onCreate has run.
        if (locationHelper != null) {
            locationHelper.populateMenu(menu, inflater, ViewStyles.getActionBarStyle(getStyleSheet()));
        }
    }

}
