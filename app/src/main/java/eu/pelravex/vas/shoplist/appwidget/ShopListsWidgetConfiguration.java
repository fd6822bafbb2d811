/*
 * Describes the shop lists widget to the shared widget code: its title and name, the legacy
 * service, the collection service, and the provider classes.
 */
package eu.pelravex.vas.shoplist.appwidget;

import android.app.Service;
import android.widget.RemoteViewsService;

import eu.pelravex.vas.appwidget.base.BaseAppWidgetProvider;
import eu.pelravex.vas.appwidget.base.BaseListAppWidgetProvider;
import eu.pelravex.vas.appwidget.base.ListWidgetConfig;

public class ShopListsWidgetConfiguration extends ListWidgetConfig {

    @Override
    public String getTitle() {
        return "ShopListsWidget.SHOP_LISTS";
    }

    @Override
    public String getName() {
        // This name is what EmbAppWidgetSelectionFragment stores as the widget type, and the
        // fragment requires it to be non-empty.
        return "SHOP_LISTS";
    }

    @Override
    protected Class<? extends Service> getLegacyServiceClass() {
        // Used for the single-list mode, with ShopListsServiceViewSwitch.
        return ShopListsServiceViewSwitch.class;
    }

    @Override
    protected Class<? extends RemoteViewsService> getRemoteViewsServiceClass() {
        return ShopListsWidgetServiceForList.class;
    }

    @Override
    protected Class<? extends BaseListAppWidgetProvider> getListProviderClass() {
        // The list mode and the base provider both point to the same provider class.
        return ShopListsWidgetProvider.class;
    }

    @Override
    public Class<? extends BaseAppWidgetProvider> getProviderClass() {
        return ShopListsWidgetProvider.class;
    }

}
