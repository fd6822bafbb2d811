/*
 * Binds the shop-lists widget's fixed views: the title, the create-new-list button, the refresh
 * button and the android.R.id.empty placeholder. bindCommon sets the title from WidgetPreferences
 * and shows the create button only when search is enabled for this widget's key. It also wires
 * refresh to open ShopListsWidgetConfActivity for this widget id. bindUnconfigured hides both
 * buttons and makes the placeholder open that same configuration screen. Widget id and key are
 * fixed at construction and used by every PendingIntent built here.
 */
package eu.pelravex.vas.shoplist.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.R;
import eu.pelravex.vas.appwidget.WidgetLauncherIntent;
import eu.pelravex.vas.appwidget.creator.WidgetBinder;

public class ShopListWidgetViews implements WidgetBinder {

	private static final int titleViewId = AppResourceIds.IdRes.app_name;
	private static final int createButtonId = AppResourceIds.IdRes.widget_create_new_shop_list;
	private static final int refreshButtonId = AppResourceIds.IdRes.refresh_shop_list;
	private int widgetId;
	private String shopListKey;

	public ShopListWidgetViews(int widgetId, String shopListKey) {
		this.widgetId = widgetId;
		this.shopListKey = shopListKey;
	}

	private void updateCreateButton(RemoteViews remoteViews, Context context) {
		// The create button appears if either code search or text search is enabled for the key.
		// Otherwise it is GONE, so it takes no layout space.
		if (WidgetPreferences.isSearchCodeEnabled(context, shopListKey) || WidgetPreferences.isSearchTextEnabled(context, shopListKey)) {
			remoteViews.setOnClickPendingIntent(createButtonId, createNewListIntent(context, shopListKey, widgetId));
			remoteViews.setViewVisibility(createButtonId, View.VISIBLE);
		} else {
			remoteViews.setViewVisibility(createButtonId, View.GONE);
		}
	}

	private void updateTitle(RemoteViews remoteViews, Context context) {
		String text = "";
		// When the resource flag is false, the title is set to an empty string rather than left
		// with stale text.
		boolean showText = context.getResources().getBoolean(R.bool.show_widget_title_text);
		if (showText) {
			text = WidgetPreferences.getWidgetType(context, shopListKey);
		}
		remoteViews.setTextViewText(titleViewId, text);
	}

	private PendingIntent createNewListIntent(Context context, String shopListKey, int widgetId) {
		// A null list means the create intent carries no selected list.
		Intent i = new ShopListProductsWidgetLauncher(null).createLauncherIntent(context, WidgetLauncherIntent.CREATE_NEW_LIST.getActivity(), shopListKey);
		// Extras are ignored when PendingIntents are matched, so the intent's own URI is used as
		// data to make intents for different keys distinct.
		i.setData(Uri.parse(i.toUri(Intent.URI_INTENT_SCHEME)));
		// Request code widgetId + 1. FLAG_UPDATE_CURRENT replaces the extras of a matching
		// existing PendingIntent instead of keeping old ones.
		return PendingIntent.getActivity(context, widgetId + 1, i, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	@Override
	public void bindContent(RemoteViews remoteViews, Context context) {}

	@Override
	public void bindUnconfigured(RemoteViews remoteViews, Context context) {
		// INVISIBLE keeps the buttons' space in the layout, unlike the GONE used in
		// updateCreateButton.
		remoteViews.setViewVisibility(createButtonId, View.INVISIBLE);
		remoteViews.setViewVisibility(refreshButtonId, View.INVISIBLE);

		// The placeholder text asks the user to tap, and the tap opens the configuration activity.
		remoteViews.setViewVisibility(android.R.id.empty, View.VISIBLE);
		remoteViews.setTextViewText(android.R.id.empty, context.getString(AppResourceIds.StringIds.widget_click_to_configure));
		setConfigClickIntent(context, android.R.id.empty, remoteViews);
	}

	@Override
	public void bindEmpty(RemoteViews remoteViews, Context context) {
		remoteViews.setOnClickPendingIntent(android.R.id.empty, PendingIntent.getActivity(context, 4, new Intent(), Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	/**
	 * Makes the given view open ShopListsWidgetConfActivity with this widget's id under
	 * EXTRA_APPWIDGET_ID.
	 */
	private void setConfigClickIntent(Context context, int viewResId, RemoteViews remoteViews) {
		Intent configIntent = new Intent(context, ShopListsWidgetConfActivity.class);
		configIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
		// The data URI encodes the widget id extra, so each widget gets its own PendingIntent even
		// though all use request code 4.
		configIntent.setData(Uri.parse(configIntent.toUri(Intent.URI_INTENT_SCHEME)));
		PendingIntent refreshPendingIntent = PendingIntent.getActivity(context, 4, configIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(viewResId, refreshPendingIntent);
	}

	/**
	 * Title first, then the create button, then the refresh button, which is always made visible
	 * and points at configuration.
	 */
	@Override
	public void bindCommon(RemoteViews remoteViews, Context context) {
		updateTitle(remoteViews, context);
		updateCreateButton(remoteViews, context);

		setConfigClickIntent(context, refreshButtonId, remoteViews);
		remoteViews.setViewVisibility(refreshButtonId, View.VISIBLE);

	}

}
