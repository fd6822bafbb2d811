/*
 * Sends one broadcast to the provider class of a ProviderRegistry, addressed to every widget
 * instance of that provider. The broadcast is either a custom reconfigure action or the standard
 * widget update carrying an "EACtx" string. Both methods first ask AppWidgetManager for the
 * instance ids and send nothing when there are none. Each intent's data URI is built from its own
 * extras plus the id list. That makes Intent.filterEquals tell apart broadcasts for different id
 * sets or context strings.
 */
package eu.pelravex.vas.appwidget.update;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Arrays;

import eu.pelravex.vas.appwidget.base.ProviderRegistry;
import eu.pelravex.vas.utils.ArrayUtils;

public class WidgetBroadcaster
{

    private ProviderRegistry provider;

    public WidgetBroadcaster(ProviderRegistry provider)
    {
        this.provider = provider;
    }

    /**
     * Sends a reconfigure broadcast to all widgets of the provider.
     */
    public final void broadcastReconfigure(Context context)
    {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // The ComponentName pairs this app's package with the provider class, so only that
        // provider's instances are listed.
        int[] allWidgetIds = manager.getAppWidgetIds(new ComponentName(context, provider.getProviderClass()));
        if (ArrayUtils.isNotEmpty(allWidgetIds))
        {
            Intent updateIntent = new Intent(context, provider.getProviderClass());
            updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
            // This is a plain action string, not the framework's update action, so a receiving
            // provider has to compare against this exact text.
            updateIntent.setAction("BaseAppWidgetProvider$ACTION_APPWIDGET_RECONFIGURE");
            // Example: for ids [3, 7] the URI ends with "[3, 7]", so two broadcasts for different
            // id sets carry different data.
            updateIntent.setData(Uri.parse(updateIntent.toUri(Intent.URI_INTENT_SCHEME) + Arrays.toString(allWidgetIds)));
            context.sendBroadcast(updateIntent);
        }
    }

    /**
     * Sends an update broadcast with the given eaCtx to all widgets of the provider.
     */
    public final void broadcastUpdate(Context context, String eaCtx)
    {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] allWidgetIds = manager.getAppWidgetIds(new ComponentName(context, provider.getProviderClass()));
        if (ArrayUtils.isNotEmpty(allWidgetIds))
        {
            Intent updateIntent = new Intent(context, provider.getProviderClass());
            updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
            updateIntent.putExtra("EACtx", eaCtx);
            updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            // eaCtx is both an extra and part of the URI; a null eaCtx is appended as the text
            // "null" by string concatenation.
            updateIntent.setData(Uri.parse(updateIntent.toUri(Intent.URI_INTENT_SCHEME) + eaCtx + Arrays.toString(allWidgetIds)));
            context.sendBroadcast(updateIntent);
        }
    }
}
