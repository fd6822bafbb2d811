/*
 * Stores widget settings in shared preferences. A shared ids file maps each widget id to its
 * embedded-app id and each app id to its display name. A per-app file holds the scan and search
 * flags. The configuration fragment writes these settings, and the widget views read the flags
 * back when binding buttons.
 */
package eu.pelravex.vas.shoplist.appwidget;

import android.content.Context;
import android.content.SharedPreferences;

public class WidgetPreferences {

    private static final String SEARCH_CODE = "SEARCH_CODE";
    private static final String SEARCH_TEXT = "SEARCH_TEXT";

    private static SharedPreferences preferences(final Context context) {
        // The shared file that maps widget ids to app ids and app ids to app names.
        return context.getSharedPreferences("BaseAppWidgetProvider_WidgetsIdsFile", Context.MODE_PRIVATE);
    }

    private static String settingsFileName(final String embAppName) {
        // Produces one settings file per app, for example "WidgetsSettingsFile_" followed by the
        // app id.
        return "WidgetsSettingsFile_" + embAppName;
    }

    public static void saveWidgetType(final Context context, final String embAppName, final int appWidgetId, final String appName) {
        final SharedPreferences.Editor editor = preferences(context).edit();
        editor.putString(String.valueOf(appWidgetId), embAppName);
        // Widget 42 with app id x stores "42" mapped to x and x mapped to the app name. Both
        // entries sit on the same editor and are written by one synchronous commit.
        editor.putString(embAppName, appName).commit();
    }

    public static void saveSearchSettings(final Context context, final boolean searchCode, final boolean searchText, final String embAppContext) {
        context.getSharedPreferences(settingsFileName(embAppContext), Context.MODE_PRIVATE).edit().putBoolean(SEARCH_CODE, searchCode).putBoolean(SEARCH_TEXT, searchText).commit();
    }

    public static boolean isSearchCodeEnabled(final Context context, final String embAppContext) {
        // A flag that was never saved reads as false, which hides the matching button.
        return readFlag(context, embAppContext, SEARCH_CODE, false);
    }

    public static boolean isSearchTextEnabled(final Context context, final String embAppContext) {
        return readFlag(context, embAppContext, SEARCH_TEXT, false);
    }

    private static boolean readFlag(final Context context, final String embAppContext, final String name, final boolean defaultValue) {
        final SharedPreferences prefs = context.getSharedPreferences(settingsFileName(embAppContext), Context.MODE_PRIVATE);
        return prefs.getBoolean(name, defaultValue);
    }

    public static String getWidgetType(final Context context, final String embAppContext) {
        final SharedPreferences settings = preferences(context);
        // Returns the app name saved under that app id, or the default when none was saved.
        return settings.getString(embAppContext, "");
    }

}
