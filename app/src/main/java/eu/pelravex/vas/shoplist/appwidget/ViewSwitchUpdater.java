/*
 * Connects the shared widget-update logic to ShopListsServiceViewSwitch. Every update ends in the
 * service's refreshWidget.
 */
package eu.pelravex.vas.shoplist.appwidget;

import android.content.Intent;

import eu.pelravex.vas.appwidget.AppWidgetUpdater;

class ViewSwitchUpdater extends AppWidgetUpdater {
    
    final ShopListsServiceViewSwitch service;
    final Intent intent;

    ViewSwitchUpdater(final ShopListsServiceViewSwitch service, final Intent intent) {
        this.service = service;
        this.intent = intent;
    }

    @Override
    protected void updateWidgetWithContext(final int appWidgetId, final String embAppName) {
        // Resolves the shop lists for this app from the stored intent before refreshing.
        service.refreshWidget(service, appWidgetId, embAppName, new ShopListsWidget().resolveData(intent, embAppName));
    }

    @Override
    protected void updateWidget(final int appWidgetId) {
        // Without an app context, the widget is refreshed with null context and null data.
        service.refreshWidget(service, appWidgetId, null, null);
    }

}
