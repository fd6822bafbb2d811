package eu.pelravex.vas.appwidget.creator;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.AppResourceIds.LayoutIds;
import eu.pelravex.vas.appwidget.base.BaseListAppWidgetProvider;
import eu.pelravex.vas.base.Emptiable;
import eu.pelravex.vas.base.SizedCollection;

/**
 * Generic {@link RemoteViews} creator for binding collection of types to
 * {@link RemoteViews} and allowing navigation between the views. Shows only one
 * view per {@link RemoteViews} creating active navigation buttons that the user
 * can use for showing the previous/next picked item.
 */
public abstract class SwitchViewCreator extends WidgetViewCreator {

	private int currentIndex;

	/**
	 * @param context
	 *            A context for obtaining the preferences.
	 * @param appWidgetId
	 *            The appWidgetId for the current widget.
	 * @param key
	 *            The key (EA context) of the widget.
	 * @param items
	 *            The SizedCollection which items are bound to the RemoteViews.
	 */
	public SwitchViewCreator( Context context, int appWidgetId, String key, SizedCollection items ) {
		super( key, appWidgetId, items );

		SharedPreferences prefs = context.getSharedPreferences( getPrefsName(), Context.MODE_PRIVATE );
		// The index is read once per creator, and bindContent may clamp it down to the last item.
		// The key is stored per prefs file rather than per widget id, so widgets sharing
		// getPrefsName share one position.
		currentIndex = prefs.getInt( "AppWidgetSwitchViewCreator$CURRENT_INDEX", 0 );

	}

	/**
	 * Builds a broadcast to the provider that carries the prefs file and last index.
	 * BaseListAppWidgetProvider moves and clamps the stored position from these.
	 */
	private PendingIntent createNavIntent( Context context, int buttonId, int lastItemIndex, String action ) {
		Intent showNextIntent = new Intent( context, getProviderClass() );
		showNextIntent.putExtra( AppWidgetManager.EXTRA_APPWIDGET_ID, getAppWidgetId() );
		showNextIntent.putExtra( "EACtx", getKey() );

		showNextIntent.putExtra( "AppWidgetSwitchViewCreator$WIDGET_PREF_NAV_FILE_KEY", getPrefsName() );
		showNextIntent.putExtra( "AppWidgetSwitchViewCreator$LAST_ITEM_INDEX_KEY", lastItemIndex );
		showNextIntent.setAction( action );
		// The data URI includes the items' string form so that intents differ between contents.
		// Intent equality ignores extras, so without it the nav intents of different states would
		// match.
		showNextIntent.setData( Uri.parse( showNextIntent.toUri( Intent.URI_INTENT_SCHEME ) + getItems().toString() ));
		// The request code ORs the widget id with the button id so previous and next get separate
		// PendingIntents. FLAG_UPDATE_CURRENT replaces the extras of a matching one.
		return PendingIntent.getBroadcast( context, (getAppWidgetId() | buttonId), showNextIntent, PendingIntent.FLAG_UPDATE_CURRENT );
	}

	private void bindNavButtons( Context context, RemoteViews views, int lastIndex ) {
		int previousId = IdRes.widget_previous_item;
		int nextId = IdRes.widget_next_item;
		PendingIntent navIntent = createNavIntent( context, previousId, lastIndex, "AppWidgetSwitchViewCreator$SHOW_PREVIOUS_ACTION" );
		views.setOnClickPendingIntent( previousId, navIntent );

		navIntent = createNavIntent( context, nextId, lastIndex, "AppWidgetSwitchViewCreator$SHOW_NEXT_ACTION" );
		views.setOnClickPendingIntent( nextId, navIntent );

		// With one item both buttons hide. Otherwise only the button pointing past an end is
		// hidden: at index 0 with lastIndex 3, previous hides and next shows.
		if( getItems().getSize() == 1 ) {
			views.setViewVisibility( previousId, View.INVISIBLE );
			views.setViewVisibility( nextId, View.INVISIBLE );
		} else if( currentIndex == 0 ) {
			views.setViewVisibility( previousId, View.INVISIBLE );
			views.setViewVisibility( nextId, View.VISIBLE );
		} else if( currentIndex == lastIndex ) {
			views.setViewVisibility( nextId, View.INVISIBLE );
			views.setViewVisibility( previousId, View.VISIBLE );
		} else {
			views.setViewVisibility( previousId, View.VISIBLE );
			views.setViewVisibility( nextId, View.VISIBLE );
		}
	}

	/**
	 * @return String as value for handling the preferences; uses the returned
	 *         value for storing shared preferences.
	 */
	protected abstract String getPrefsName();

	/*
	 * (non-Javadoc)
	 * @see
	 * eu.pelravex.vas.appwidget.creator.WidgetBinder#bindContent(android.widget
	 * .RemoteViews, android.content.Context)
	 */
	@Override
	public void bindContent( RemoteViews views, Context context ) {
		int size = getItems().getSize();
		int lastIndex = size - 1;
		// The collection may have shrunk since the index was stored. For example, stored 5 with
		// size 3 becomes 2.
		if( currentIndex >= size ) {
			currentIndex = lastIndex;
		}

		views.setViewVisibility( IdRes.widget_view_switch_container, View.VISIBLE );
		// The item container is cleared before adding, so repeated binds never stack item layouts.
		views.removeAllViews( IdRes.widget_view_switch_item_container );
		RemoteViews itemViews = new RemoteViews( context.getPackageName(), LayoutIds.shop_lists_widget_item );
		views.addView( IdRes.widget_view_switch_item_container, itemViews );
		views.setViewVisibility( IdRes.widget_view_switch_item_container, View.VISIBLE );
		bindNavButtons( context, views, lastIndex );
	}

	/**
	 * @return The provider class of the corresponding widget which extends
	 *         {@link BaseListAppWidgetProvider}.
	 */
	protected abstract Class<? extends BaseListAppWidgetProvider> getProviderClass();

	/*
	 * (non-Javadoc)
	 * @see
	 * eu.pelravex.vas.appwidget.creator.WidgetViewCreator#bindUnconfigured(android
	 * .widget.RemoteViews, android.content.Context)
	 */
	@Override
	public void bindUnconfigured( RemoteViews views, Context context ) {
		views.setViewVisibility( IdRes.widget_view_switch_container, View.INVISIBLE );
	}

	protected int getCurrentIndex() {
		return currentIndex;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * eu.pelravex.vas.appwidget.creator.WidgetViewCreator#bindEmpty(android.
	 * widget.RemoteViews, android.content.Context)
	 */
	@Override
	public void bindEmpty( RemoteViews views, Context context ) {
		views.setViewVisibility( IdRes.widget_view_switch_container, View.INVISIBLE );
		views.removeAllViews( IdRes.widget_view_switch_item_container );
	}

	/**
	 * @return The SizedCollection which items the widget will display as
	 *         RemoteViews.
	 */
	protected SizedCollection getItems() {
		return (SizedCollection) super.getData();
	}

	/**
	 * Returns the same object typed as Emptiable, so the base class checks emptiness on the items.
	 */
	@Override
	protected Emptiable getData() {
		return getItems();
	}

}
