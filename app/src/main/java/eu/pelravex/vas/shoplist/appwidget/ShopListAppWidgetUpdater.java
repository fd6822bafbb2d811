/*
 * Builds remote views for the single-list widget mode. One shop list is shown at a time, and the
 * switch-view base class tracks which one. bindContent takes the list at the current index, wires
 * its name to open that list, and shows or hides the scan and search buttons. That choice follows
 * the flags saved under the widget's key. Each action gets its own PendingIntent, built from a
 * ShopListProductsWidgetLauncher intent aimed at the target activity.
 */
package eu.pelravex.vas.shoplist.appwidget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.appwidget.WidgetLauncherIntent;
import eu.pelravex.vas.appwidget.base.BaseListAppWidgetProvider;
import eu.pelravex.vas.appwidget.creator.SwitchViewCreator;
import eu.pelravex.vas.base.Emptiable;
import eu.pelravex.vas.base.SizedCollection;
import eu.pelravex.vas.shoplist.model.EmbAppShopList;
import eu.pelravex.vas.shoplist.model.ShopLists;

public class ShopListAppWidgetUpdater extends SwitchViewCreator {

    public ShopListAppWidgetUpdater(final Context context, final int appWidgetId, final String embAppName, final ShopLists data) {
        super(context, appWidgetId, embAppName, data);
        // Adds the shop-list view binding for this widget id and app.
        setExtraBinder(new ShopListWidgetViews(appWidgetId, embAppName));
    }

    @Override
    protected String getPrefsName() {
        // The preferences file name that the base class uses.
        return "ShopListsServiceViewSwitch_SwitchViewNavFile";
    }

    @Override
    public void bindContent(final RemoteViews views, final Context context) {
        super.bindContent(views, context);
        // Everything below binds to this one list, at the index supplied by the base class.
        final EmbAppShopList list = getShopLists().getShopLists().get(getCurrentIndex());
        bindScanAdd(views, context, list);
        bindSearchAdd(views, context, list);
        // getKey() is the app context passed to the launched screen, and also the key used to look
        // up the search flags.
        views.setOnClickPendingIntent(AppResourceIds.IdRes.shop_list_name, createOpenListPendingIntent(context, list, getKey()));
        views.setTextViewText(AppResourceIds.IdRes.shop_list_name, list.getName());
    }

    /**
     * Nothing is bound here beyond what the base class and bindContent do.
     */
    @Override
    public void bindCommon(final RemoteViews views, final Context context) {
    }

    private PendingIntent createOpenListPendingIntent(final Context context, final EmbAppShopList list, String embAppContext) {
        final Intent i = new ShopListProductsWidgetLauncher(list).createLauncherIntent(context, WidgetLauncherIntent.SHOP_LIST_PRODUCTS.getActivity(), embAppContext);
        // Required because the activity is started from outside an activity context.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The request code is the list hash plus 3 for open, 2 for scan and 5 for search. A hash
        // of 100 gives 103, 102 and 105, so the three intents of one list stay separate
        // PendingIntents, and FLAG_UPDATE_CURRENT refreshes the extras of a matching one.
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, list.hashCode() + 3, i, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    @Override
    protected String getEmptyText(final Context context) {
        return context.getString(AppResourceIds.StringIds.shop_list_global_empty_shop_lists);
    }

    private void bindSearchAdd(final RemoteViews views, final Context context, final EmbAppShopList list) {
        // When search is disabled, both the button and its separator are hidden, so no stray
        // divider is left.
        if (WidgetPreferences.isSearchTextEnabled(context, getKey())) {
            views.setOnClickPendingIntent(AppResourceIds.IdRes.shop_list_search_add_products, createSearchPendingIntent(context, list, getKey()));
        } else {
            views.setViewVisibility(AppResourceIds.IdRes.shop_list_search_add_products, View.GONE);
            views.setViewVisibility(AppResourceIds.IdRes.widget_second_separator, View.GONE);
        }
    }

    private PendingIntent createScanPendingIntent(final Context context, final EmbAppShopList list, String embAppContext) {
        final Intent i = new ShopListProductsWidgetLauncher(list).createLauncherIntent(context, WidgetLauncherIntent.SCAN_AND_ADD_TO_SHOP_LIST.getActivity(), embAppContext);
        // Sets the scan action string, which differs from the search action on the other button.
        i.setAction("com.google.zxing.client.android.SCAN");
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, list.hashCode() + 2, i, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    private void bindScanAdd(final RemoteViews views, final Context context, final EmbAppShopList list) {
        // Follows the search pattern, using the code flag and the first separator.
        if (WidgetPreferences.isSearchCodeEnabled(context, getKey())) {
            views.setOnClickPendingIntent(AppResourceIds.IdRes.shop_list_scan_add_products, createScanPendingIntent(context, list, getKey()));
        } else {
            views.setViewVisibility(AppResourceIds.IdRes.shop_list_scan_add_products, View.GONE);
            views.setViewVisibility(AppResourceIds.IdRes.widget_first_separator, View.GONE);
        }
    }

    private PendingIntent createSearchPendingIntent(final Context context, final EmbAppShopList list, String embAppContext) {
        final Intent i = new ShopListProductsWidgetLauncher(list).createLauncherIntent(context, WidgetLauncherIntent.SEARCH_AND_ADD_TO_SHOP_LIST.getActivity(), embAppContext);
        i.setAction(Intent.ACTION_SEARCH);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, list.hashCode() + 5, i, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    @Override
    protected Class<? extends BaseListAppWidgetProvider> getProviderClass() {
        return ShopListsWidgetProvider.class;
    }

    @Override
    protected int getLayoutId() {
        return AppResourceIds.LayoutIds.shop_lists_widget;
    }

    @Override
    protected SizedCollection getItems() {
        return getShopLists();
    }

    protected ShopLists getShopLists() {
        // Relies on the data passed to the constructor being ShopLists.
        return (ShopLists)super.getItems();
    }

    @Override
    protected Emptiable getData() {
        return getShopLists();
    }

}
