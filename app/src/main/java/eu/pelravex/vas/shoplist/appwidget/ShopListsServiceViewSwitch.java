/*
 * A started service that refreshes the single-list widget. Each start command is passed to
 * ViewSwitchUpdater, which calls back into refreshWidget with the widget id, app context and
 * resolved data. Binding is not supported.
 */
package eu.pelravex.vas.shoplist.appwidget;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.widget.RemoteViews;

import eu.pelravex.vas.appwidget.base.BaseAppWidgetProvider;
import eu.pelravex.vas.appwidget.base.ProviderRegistry;
import eu.pelravex.vas.shoplist.model.ShopLists;

public class ShopListsServiceViewSwitch extends Service implements ProviderRegistry {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new ViewSwitchUpdater(this, intent).handleIntent(intent);
        // The updater runs synchronously, before the default start result is returned.
        return super.onStartCommand(intent, flags, startId);
    }

    final void refreshWidget(final Context context, final int appWidgetId, final String embAppContext, final ShopLists data) {
        // An invalid id skips the update. Otherwise new views are built from the given data and
        // pushed to that one widget.
        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            RemoteViews toUpdate = new ShopListAppWidgetUpdater(context, appWidgetId, embAppContext, data).createViews(context);
            appWidgetManager.updateAppWidget(appWidgetId, toUpdate);
        }
    }

    @Override
    public Class<? extends BaseAppWidgetProvider> getProviderClass() {
        return ShopListsWidgetProvider.class;
    }

}
