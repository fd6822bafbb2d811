/*
 * Adds previous/next navigation to the base dispatch. After base handling, a broadcast that names
 * a navigation prefs file moves the stored current index by one, within zero and the last index,
 * then refreshes the widget with data. Broadcasts without that extra, or with other actions, get
 * only base handling.
 */
package eu.pelravex.vas.appwidget.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.appwidget.update.CollectionWidgetUpdate;

/**
 * {@link BaseAppWidgetProvider} that additionally handles the navigation
 * between the items shown in the widget.
 */
public abstract class BaseListAppWidgetProvider<U extends CollectionWidgetUpdate> extends BaseAppWidgetProvider<U> {

	@Override
	protected void dispatchAction( Context context, Intent intent, int appWidgetId, String key ) {
		super.dispatchAction( context, intent, appWidgetId, key );
		// Runs after the base dispatch, so one intent can trigger both an update and a navigation
		// step.
		handleNavigation( context, intent, appWidgetId, key );
	}

	private void handleNavigation( Context context, Intent intent, int appWidgetId, String key ) {
		String prefsName = intent.getStringExtra( "AppWidgetSwitchViewCreator$WIDGET_PREF_NAV_FILE_KEY" );
		// The last index defaults to 0 when absent, which keeps "next" pinned at index 0.
		int lastItemIndex = intent.getIntExtra( "AppWidgetSwitchViewCreator$LAST_ITEM_INDEX_KEY", 0 );
		if( StringUtils.isNotEmpty( prefsName ) ) {
			String action = intent.getAction();
			SharedPreferences prefs = context.getSharedPreferences( prefsName, Context.MODE_PRIVATE );

			int currentIndex = prefs.getInt( "AppWidgetSwitchViewCreator$CURRENT_INDEX", 0 );
			SharedPreferences.Editor edit = prefs.edit();
			if( action.equals( "AppWidgetSwitchViewCreator$SHOW_PREVIOUS_ACTION" ) ) {

				currentIndex -= 1;
				// Example: at index 0, "previous" gives -1, which is stored as 0.
				edit.putInt( "AppWidgetSwitchViewCreator$CURRENT_INDEX", currentIndex >= 0 ? currentIndex : 0 ).commit();
			} else if( action.equals( "AppWidgetSwitchViewCreator$SHOW_NEXT_ACTION" ) ) {

				currentIndex += 1;
				// Example: with last index 4 at index 4, "next" gives 5, which is stored as 4.
				edit.putInt( "AppWidgetSwitchViewCreator$CURRENT_INDEX", currentIndex < lastItemIndex ? currentIndex : lastItemIndex ).commit();
			} else {
				// Other actions leave the index alone and skip the refresh.
				return;
			}
			edit.commit();
			// The refresh uses the key that was passed in, which can be null.
			CollectionWidgetUpdate update = createUpdater( key );
			update.updateWithData( context, appWidgetId );
		}
	}

}
