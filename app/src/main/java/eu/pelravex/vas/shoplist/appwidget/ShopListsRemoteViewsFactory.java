/*
 * Supplies the rows for the collection-backed shop lists widget, one row per list. Each row has a
 * name that opens its list, plus optional scan and search buttons. All state comes from the
 * constructor and the lifecycle hooks do nothing, so changed data needs a new factory. Clicks use
 * fill-in intents, which the host merges into the collection's pending-intent template.
 */
package eu.pelravex.vas.shoplist.appwidget;

import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.appwidget.WidgetLauncherIntent;
import eu.pelravex.vas.shoplist.model.EmbAppShopList;
import eu.pelravex.vas.shoplist.model.ShopLists;

public class ShopListsRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    private ShopLists shopLists;
    private String widgetKey;
    private String packageName;
    /**
     * The search flags are fixed at construction. The service reads them from the widget's saved
     * preferences.
     */
    private final boolean searchCodeEnabled;
    private boolean searchTextEnabled;

    public ShopListsRemoteViewsFactory(final String packageName, final String embAppContext, final ShopLists data, final boolean searchCode, final boolean searchText) {
        this.packageName = packageName;
        this.widgetKey = embAppContext;
        this.shopLists = data;
        this.searchCodeEnabled = searchCode;
        this.searchTextEnabled = searchText;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    private Intent createOpenListIntent(final EmbAppShopList list, String embAppContext) {
        // Built without a context, since a fill-in intent is merged into the template rather than
        // started directly.
        return new ShopListProductsWidgetLauncher(list).createLauncherIntent(null, WidgetLauncherIntent.SHOP_LIST_PRODUCTS.getActivity(), embAppContext); 
    }

    @Override
    public int getCount() {
        // A null ShopLists or a null inner collection counts as zero rows.
        return shopLists != null && shopLists.getShopLists() != null ? shopLists.getShopLists().size() : 0;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Shown by the host while a row is not ready yet.
        return new RemoteViews(packageName, AppResourceIds.LayoutIds.progress_bar_widget);
    }

    @Override
    public int getViewTypeCount() {
        // Every row uses the same item layout.
        return 1;
    }

    @Override
    public RemoteViews getViewAt(final int position) {
        final RemoteViews views = new RemoteViews(packageName, AppResourceIds.LayoutIds.shop_lists_widget_item);
        // A missing list or an out-of-range position returns an empty row layout instead of
        // throwing.
        if (hasShopList(position)) {
            final EmbAppShopList list = shopLists.getShopLists().get(position);
            views.setTextViewText(AppResourceIds.IdRes.shop_list_name, list.getName());
            views.setOnClickFillInIntent(AppResourceIds.IdRes.shop_list_name, createOpenListIntent(list, widgetKey));
            bindScanAdd(views, list);
            bindSearchAdd(views, list);
        }
        return views;
    }

    private void bindSearchAdd(final RemoteViews views, final EmbAppShopList list) {
        if(searchTextEnabled) {
            // When text search is disabled, the button and its separator are hidden, matching the
            // single-list widget.
            views.setOnClickFillInIntent(AppResourceIds.IdRes.shop_list_search_add_products, createSearchIntent(list, widgetKey));
        }
        else {
            views.setViewVisibility(AppResourceIds.IdRes.shop_list_search_add_products, View.GONE);
            views.setViewVisibility(AppResourceIds.IdRes.widget_second_separator, View.GONE);
        }
    }

    private boolean hasShopList(final int position) {
        // With 3 lists, positions 0 to 2 pass, while -1 and 3 fail.
        return shopLists != null && shopLists.getShopLists() != null && position >= 0 && position < shopLists.getShopLists().size();
    }

    private Intent createScanIntent(final EmbAppShopList list, final String embAppContext) {
        final Intent i = new ShopListProductsWidgetLauncher(list).createLauncherIntent(null, WidgetLauncherIntent.SCAN_AND_ADD_TO_SHOP_LIST.getActivity(), embAppContext); 
        // Scan and search intents target different activities and also carry different actions.
        i.setAction("com.google.zxing.client.android.SCAN");
        return i;
    }

    private void bindScanAdd(final RemoteViews views, final EmbAppShopList list) {
        if(searchCodeEnabled) {
            views.setOnClickFillInIntent(AppResourceIds.IdRes.shop_list_scan_add_products, createScanIntent(list, widgetKey));
        }
        else {
            views.setViewVisibility(AppResourceIds.IdRes.shop_list_scan_add_products, View.GONE);
            views.setViewVisibility(AppResourceIds.IdRes.widget_first_separator, View.GONE);
        }
    }

    private Intent createSearchIntent(final EmbAppShopList list, final String embAppContext) {
        final Intent i = new ShopListProductsWidgetLauncher(list).createLauncherIntent(null, WidgetLauncherIntent.SEARCH_AND_ADD_TO_SHOP_LIST.getActivity(), embAppContext); 
        i.setAction(Intent.ACTION_SEARCH);
        return i;
    }

    @Override
    public long getItemId(final int position) {
        // The position itself is the id. Together with hasStableIds returning true, ids are tied
        // to positions, not to particular lists.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Does not reload; the data given at construction stays in use.
     */
    @Override
    public void onDataSetChanged() {
    }
}
