/*
 * The app widget provider for the shop lists widget. For each embedded app it creates a collection
 * update that ties the widget configuration to a ShopListsWidget data cache.
 */
package eu.pelravex.vas.shoplist.appwidget;

import eu.pelravex.vas.appwidget.base.BaseListAppWidgetProvider;
import eu.pelravex.vas.appwidget.update.CollectionWidgetUpdate;
import eu.pelravex.vas.appwidget.update.WidgetUpdate;
import eu.pelravex.vas.shoplist.model.ShopLists;

public class ShopListsWidgetProvider extends BaseListAppWidgetProvider {

    @Override
    protected String getPrefsName() {
        // The preferences file name that the base provider uses.
        return "ShopListsWidgetProvider_ShopLists";
    }

    protected static class ShopListsWidgetListUpdate extends CollectionWidgetUpdate<ShopListsWidgetConfiguration, ShopLists> {

        public ShopListsWidgetListUpdate(String embAppName) {
            super(embAppName, new ShopListsWidgetConfiguration(), new ShopListsWidget());
        }

        @Override
        protected int getViewId() {
            // The collection view inside the widget layout that receives the list rows.
            return android.R.id.list;
        }
    }

    @Override
    protected WidgetUpdate createUpdater(String embAppName) {
        // Delegates to createUpdate, so subclasses can return a narrower update type.
        return createUpdate(embAppName);
    }

    protected ShopListsWidgetListUpdate createUpdate(String embAppName) {
        return new ShopListsWidgetListUpdate(embAppName);
    }
}
