/*
 * Location selector that also adds an options menu item to start itself, shown only when the app
 * settings report a location. Confirmations go to the given callback through ForwardingCallback.
 */
package eu.pelravex.vas.locations;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.app.context.AppSettings;
import eu.pelravex.vas.phrases.HasPhrases;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.ui.menu.MenuProvider;
import eu.pelravex.vas.utils.DeviceUtils;
import eu.pelravex.vas.utils.ResourceUtils;
import eu.pelravex.vas.windows.launch.WindowStarter;

public class LocationOptionsMenu
extends LocationSelector
implements MenuProvider {
    private final AppSettings settings;
    private String title;

    public LocationOptionsMenu(WindowStarter wm, LocationCallback presenter, AppSettings settings, HasPhrases resourceSupplier) {
        super(wm, new ForwardingCallback(presenter), "OptionMenuHandler");
        this.settings = settings;
        // The title is resolved once at construction, so the menu keeps that text for the life of
        // this object.
        this.title = ResourceUtils.getPhrase(AppResourceIds.StringIds.locations_change, resourceSupplier);
    }

    @Override
    public void populateMenu(Menu menu, MenuInflater inflater, StyleChildren styles) {
        if (this.settings.hasLocation()) {
            // The label is upper-cased, and clicks run this selector through
            // OptionsMenuItemListener; the show-as-action value is 2 (always) on tablets and 0
            // (never) elsewhere.
            menu.add(this.title.toUpperCase()).setOnMenuItemClickListener(new OptionsMenuItemListener(this)).setShowAsAction(DeviceUtils.isTablet(VasContext.getInstance()) ? 2 : 0);
        }
    }
}
