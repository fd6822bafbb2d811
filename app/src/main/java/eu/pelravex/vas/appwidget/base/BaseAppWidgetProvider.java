/*
 * Routes widget broadcasts to a per-widget updater chosen by a key stored for each widget id, and
 * clears those stored entries when widgets go away. onReceive finds the target ids, from one id
 * extra or an id array, looks up each id's stored key and passes it to dispatchAction, which
 * builds the updater through createUpdater. An update broadcast refreshes with data only when a
 * key was found. The reconfigure action refreshes the widget and drops its stored entries.
 * Deletion clears entries in the subclass prefs file and the shared ids file, then deletes all
 * hosts once no widget of this provider remains.
 */
package eu.pelravex.vas.appwidget.base;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.appwidget.update.WidgetUpdate;

/**
 * {@link EveryAction} base implementation of android {@link AppWidgetProvider}.
 */
public abstract class BaseAppWidgetProvider<U extends WidgetUpdate> extends AppWidgetProvider {

	/**
	 * Shared preferences file that maps a widget id, written as a decimal string, to its key;
	 * getWidgetKey reads it and removeWidgetEntry prunes it.
	 */
	private static final String PROVIDER_WIDGET_IDS_FILE = "BaseAppWidgetProvider_WidgetsIdsFile";

	/*
	 * (non-Javadoc)
	 * @see android.appwidget.AppWidgetProvider#onDeleted(android.content.Context,
	 * int[])
	 */
	@Override
	public void onDeleted( Context context, int[] appWidgetIds ) {
		super.onDeleted( context, appWidgetIds );
		// Passing true also deletes each id from a host built with host id 0, on top of clearing
		// the stored entries.
		removeWidgets( context, appWidgetIds, true );
	}

	/**
	 * Retrieves an instance of the WidgetUpdate for the corresponding provider.
	 */
	protected abstract U createUpdater( String key );

	/**
	 * Dispatches the action using the {@link WidgetUpdate} instance from
	 * {@link BaseAppWidgetProvider#createUpdater(String)}.
	 */
	protected void dispatchAction( Context context, Intent intent, int appWidgetId, String key ) {
		String action = intent.getAction();
		// The updater is built before the key check, so the reconfigure branch gets one even when
		// key is null; createUpdater must therefore accept a null key.
		U updater = createUpdater( key );

		// If a key was returned it is assumed that the widget is configured when updating
		if( StringUtils.isNotEmpty( key ) ) {
			// With no stored key an update broadcast does nothing here, because the widget is
			// treated as unconfigured.
			if( action.equals( AppWidgetManager.ACTION_APPWIDGET_UPDATE ) ) {
				updateWidget( context, appWidgetId, updater );
			}
		}
		// Reconfigure runs whether or not a key exists: it refreshes through updateWidget, then
		// clears the stored entries with false, so host ids are kept.
		if( action.equals( "BaseAppWidgetProvider$ACTION_APPWIDGET_RECONFIGURE" ) ) {
			updater.updateWidget( context, appWidgetId );
			removeWidgets( context, new int[] { appWidgetId }, false );
		}
	}

	protected void updateWidget( Context context, int appWidgetId, U updater ) {
		updater.updateWithData( context, appWidgetId );
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * android.appwidget.AppWidgetProvider#onReceive(android.content.Context,
	 * android.content.Intent)
	 */
	@Override
	public final void onReceive( Context context, Intent intent ) {
		int appWidgetId = intent.getIntExtra( AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID );
		// The key extra may be absent, and getWidgetKey then accepts whatever key is stored for
		// the id.
		String key = intent.getStringExtra( "EACtx" );
		// Array broadcasts fan out, so an update for ids [3, 7] dispatches twice, each time with
		// that id's own stored key.
		if( appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID ) {
			int[] appWidgetIds = intent.getIntArrayExtra( AppWidgetManager.EXTRA_APPWIDGET_IDS );
			if( appWidgetIds != null ) {
				for( int id : appWidgetIds ) {
					dispatchAction( context, intent, id, getWidgetKey( context, id, key ) );
				}
			}
		} else {
			key = getWidgetKey( context, appWidgetId, key );
			dispatchAction( context, intent, appWidgetId, key );
		}
		// Calling super after dispatching still lets AppWidgetProvider route to callbacks such as
		// onDeleted, and that is how removeWidgets runs on deletion.
		super.onReceive( context, intent );
	}

	private void deleteHostWidget( AppWidgetHost host, int appWidgetId ) {
		host.deleteAppWidgetId( appWidgetId );
	}

	/**
	 * Releases all resources allocated for this application widget provider
	 * when it is empty.
	 */
	private void releaseHostsIfEmpty( Context context ) {
		int[] appWidgetIds = AppWidgetManager.getInstance( context ).getAppWidgetIds( new ComponentName( context, getClass() ) );
		// The count comes from AppWidgetManager, not from the prefs files, so hosts are released
		// only when the system lists no widget for this provider.
		if( appWidgetIds == null || appWidgetIds.length == 0 ) {
			AppWidgetHost.deleteAllHosts();
		}
	}

	private void removeWidgets( Context removeContext, int[] removeWidgetIds, boolean deleteHosts ) {
		SharedPreferences settings = removeContext.getSharedPreferences( getPrefsName(), Context.MODE_PRIVATE );
		SharedPreferences.Editor settingsEditor = settings.edit();
		SharedPreferences widgetIds = removeContext.getSharedPreferences( PROVIDER_WIDGET_IDS_FILE, Context.MODE_PRIVATE );
		SharedPreferences.Editor widgetIdsEditor = widgetIds.edit();
		for( int widgetId : removeWidgetIds ) {
			if( deleteHosts ) {
				// A new host object with host id 0 is made for each widget before its id is
				// deleted.
				AppWidgetHost host = new AppWidgetHost( removeContext, 0 );
				deleteHostWidget( host, widgetId );
			}
			removeWidgetEntry( settingsEditor, widgetIds, widgetIdsEditor, widgetId );
		}
		// Both editors are committed once, after the loop, so every removal for the batch lands in
		// a single write per file.
		settingsEditor.commit();
		widgetIdsEditor.commit();
		releaseHostsIfEmpty( removeContext );
	}

	private void removeWidgetEntry( SharedPreferences.Editor settingsEditor, SharedPreferences widgetIds, SharedPreferences.Editor widgetIdsEditor, int widgetId ) {
		String widgetIdStr = String.valueOf( widgetId );
		// The settings entry is removed every time; the ids file entry is removed only when it
		// holds a non-empty key.
		settingsEditor.remove( widgetIdStr );
		String EActxKey = widgetIds.getString( widgetIdStr, null );
		if( StringUtils.isNotEmpty( EActxKey ) ) {
			widgetIdsEditor.remove( widgetIdStr );
		}
	}

	/**
	 * Returns the key stored for the widget when it matches the given key (any
	 * stored key matches a null key), otherwise null.
	 */
	private String getWidgetKey( Context context, int appWidgetId, String key ) {
		if( context != null ) {
			SharedPreferences widgetIds = context.getSharedPreferences( PROVIDER_WIDGET_IDS_FILE, Context.MODE_PRIVATE );
			String EActxKey = widgetIds.getString( String.valueOf( appWidgetId ), null );
			// With stored "abc", a null key returns "abc" and a key of "xyz" returns null; an
			// empty stored value always yields null.
			if( StringUtils.isNotEmpty( EActxKey ) && (key == null || EActxKey.equals( key )) ) {
				return EActxKey;
			}
		}
		return null;
	}

	/**
	 * Names the subclass prefs file whose entries, keyed by widget id string, are removed when a
	 * widget is deleted or reconfigured.
	 */
	protected abstract String getPrefsName();

}
