/*
 * The remote views service behind the collection widget. It plugs the shop lists data cache, the
 * row factory, the list view creator and the intent factory into the base service.
 */
package eu.pelravex.vas.shoplist.appwidget;

import android.content.Context;
import android.widget.RemoteViewsService;

import eu.pelravex.vas.appwidget.BaseRemoteViewService;
import eu.pelravex.vas.appwidget.WidgetDataCache;
import eu.pelravex.vas.appwidget.WidgetIntentFactory;
import eu.pelravex.vas.appwidget.base.BaseAppWidgetProvider;
import eu.pelravex.vas.appwidget.creator.ListViewCreator;
import eu.pelravex.vas.shoplist.model.ShopLists;

public class ShopListsWidgetServiceForList extends BaseRemoteViewService<ShopLists> {

    @Override
    protected RemoteViewsService.RemoteViewsFactory createViewFactory(final String packageName, final Context context, final String embAppContext, final ShopLists data) {
        // Both search flags come from the per-app settings file written during configuration,
        // keyed by the app context.
        return new ShopListsRemoteViewsFactory(packageName, embAppContext, data, 
                WidgetPreferences.isSearchCodeEnabled(context, embAppContext), WidgetPreferences.isSearchTextEnabled(context, embAppContext) );
    }

    @Override
    protected ListViewCreator createRemoteViews(final ShopLists data, final int appWidgetId, final String embAppContext) {
        // Passes its own class, so the creator knows which service fills the list.
        return new ShopListsRemoteWidget(embAppContext, appWidgetId, data, getClass());
    }

    @Override
    protected WidgetDataCache<ShopLists> getDataCache() {
        return new ShopListsWidget();
    }

    @Override
    protected WidgetIntentFactory getIntentFactory() {
        return createIntentFactory();
    }

    protected ShopListProductsWidgetLauncher createIntentFactory() {
        // The launcher is built without a list and only serves as the intent factory.
        return new ShopListProductsWidgetLauncher(null);
    }

    @Override
    public Class<? extends BaseAppWidgetProvider> getProviderClass() {
        return ShopListsWidgetProvider.class;
    }
}
