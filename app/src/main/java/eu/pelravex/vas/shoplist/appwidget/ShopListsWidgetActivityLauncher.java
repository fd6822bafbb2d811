/*
 * Opens the app from a widget click. It supplies the selected shop list as the embedded-app data
 * and a shop lists data cache for the base launcher.
 */
package eu.pelravex.vas.shoplist.appwidget;

import android.content.Intent;
import android.os.Parcelable;

import eu.pelravex.vas.appwidget.WidgetActivityLauncher;
import eu.pelravex.vas.appwidget.WidgetDataCache;
import eu.pelravex.vas.appwidget.base.BaseAppWidgetProvider;
import eu.pelravex.vas.shoplist.model.EmbAppShopList;

public class ShopListsWidgetActivityLauncher extends WidgetActivityLauncher {
    
    @Override
    protected Parcelable parseEmbAppData(Intent intent) {
       return getSelectedList(intent);
    }
    
    protected EmbAppShopList getSelectedList(final Intent intent) {
        // Reads the activity's own intent, not the intent argument, under the key that the list
        // launchers use.
        return getIntent().getParcelableExtra("ShopListProductsActivity.SELECTED_LIST");
    }
    
    @Override
    public String getWindowName() {
        // The window name is the runtime class name, so subclasses report their own names.
        return this.getClass().getSimpleName();
    }

    @Override
    public Class<? extends BaseAppWidgetProvider> getProviderClass() {
        return ShopListsWidgetProvider.class;
    }

    @Override
    protected WidgetDataCache<? extends Parcelable> initialize() {
        return new ShopListsWidget();
    }
}
