/*
 * Intent aimed at a widget service. It carries a context string and a widget id, plus optionally
 * one Parcelable stored under a key chosen by the caller. Its data URI is then built from those
 * extras.
 */
package eu.pelravex.vas.appwidget.update;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.util.Pair;

import eu.pelravex.android.utils.StringUtils;

public class WidgetUpdateIntent<PD extends Parcelable> extends Intent
{

    public WidgetUpdateIntent(Context context, Class<? extends Service> serviceClass, String eaCtx, int appWidgetId, Pair<PD, String> data)
    {
        super(context, serviceClass);
        initExtras(eaCtx, appWidgetId, data);
    }

    private void initExtras(String eaCtx, int appWidgetId, Pair<PD, String> data)
    {
        putExtra("EACtx", eaCtx);
        putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // The payload is added only when both the object and a non-empty key exist. Otherwise the
        // intent still goes out with just the id and context.
        if (data != null && data.first != null && StringUtils.isNotEmpty(data.second))
        {
            PD widgetData = data.first;
            putExtra(data.second, widgetData);
            // The class loader comes from the payload's class, so the receiving side can unparcel
            // a type defined by the app.
            setExtrasClassLoader(widgetData.getClass().getClassLoader());
        }
        // data URI built from the extras keeps intents for different widgets distinct
        setData(Uri.parse(toUri(URI_INTENT_SCHEME)));
    }

}
