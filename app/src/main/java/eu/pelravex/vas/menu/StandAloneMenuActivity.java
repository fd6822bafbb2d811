/*
 * Root menu activity whose menu fragment is always a StandAloneMenuFragment loaded over the
 * network. It adds options menu entries based on configuration: an about entry controlled by a
 * boolean resource, one entry when ServerSettingsStore enables server settings, and four more
 * entries in debug mode. On start it can pop the whole fragment back stack once, when the intent
 * carries a flag.
 */
package eu.pelravex.vas.menu;

import android.os.Bundle;

import com.actionbarsherlock.view.Menu;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.R;
import eu.pelravex.vas.base.components.ActivityController;
import eu.pelravex.vas.base.components.SimpleBaseComponent;
import eu.pelravex.vas.communication.ServerSettingsStore;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.windows.VasWindows;
import eu.pelravex.vas.windows.caller.WindowCaller;

public class StandAloneMenuActivity extends MenuBaseActivity {

    /**
     * Reads the main_menu_add_about_app_option boolean resource, so the about entry can be
     * switched per build configuration.
     */
    protected boolean shouldAddAboutAppOption() {
        return getResources().getBoolean(R.bool.main_menu_add_about_app_option);
    }


    @Override
    protected BaseMenuFragment createFragment(Bundle fragmentArguments) {
        return createNetworkFragment(fragmentArguments);
    }

    /**
     * Always returns a StandAloneMenuFragment. The caller sets the arguments on it afterwards.
     */
    protected NetworkMenuFragment createNetworkFragment(Bundle fragmentArguments) {
        return new StandAloneMenuFragment();
    }

    /**
     * Clears the session and prepares the start window as the new root.
     */
    WindowCaller.PreparedBuilder prepareSecondaryMenu() {
        // Resets the access manager before preparing a root builder for the start window; the
        // caller decides when to launch it.
        VasContext.getInstance().getAccessManager().reset();
        return getWindowCaller().rootBuilder(VasWindows.Activities.START_WINDOW).prepare();
    }

    @Override
    protected ActivityController createController() {
        return  new SimpleBaseComponent(this);
    }


    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Marked as root after the base onCreate has registered the back stack listener and the
        // SHOW_MENU subscription.
        setAsRoot(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (shouldAddAboutAppOption()) {
            // The about entry's title comes from a string resource id, unlike the literal titles
            // below.
            menu.add(AppResourceIds.StringIds.about_app).setOnMenuItemClickListener(new AboutMenuItemListener(this));
        }
        if (ServerSettingsStore.isServerSettingsEnabled()) {
            menu.add("WYB\u00d3R SERWERA").setOnMenuItemClickListener(
                    new ServerSettingsMenuItemListener(StandAloneMenuActivity.this));
        }
        if (ServerSettingsStore.isDebugMode()) {
            menu.add("WYCZY\u015a\u0106 SESJ\u0118").setOnMenuItemClickListener(
                    new SecondaryMenuItemListener(StandAloneMenuActivity.this));
            menu.add("WYCZY\u015a\u0106 STATIC CONTENT").setOnMenuItemClickListener(
                    new StaticContentMenuItemListener(StandAloneMenuActivity.this));
            menu.add("WYCZY\u015a\u0106 CACHE DANYCH").setOnMenuItemClickListener(
                    new CacheMenuItemListener(StandAloneMenuActivity.this));
            menu.add("WYCZY\u015a\u0106 LOKALIZACJ\u0118").setOnMenuItemClickListener(
                    new LocationMenuItemListener(StandAloneMenuActivity.this));
        }
        // Entries are added before the superclass call, and its return value decides whether the
        // menu is shown.
        return super.onCreateOptionsMenu(menu);
	}

    @Override
    protected void onStart() {
        super.onStart();

        if (getIntent().getBooleanExtra("ShowMenuActivityAction.FLAG_CLEAR_TO_START", false)) {
            // The extra is reset before popping, so a later onStart on the same intent does not
            // clear the back stack again. Example: with three stacked menu fragments,
            // popBackStackImmediate returns true three times and then false.
            getIntent().putExtra("ShowMenuActivityAction.FLAG_CLEAR_TO_START", false);
            // pops the whole back stack
            while (getSupportFragmentManager().popBackStackImmediate()) {
            }
        }
    }

}
