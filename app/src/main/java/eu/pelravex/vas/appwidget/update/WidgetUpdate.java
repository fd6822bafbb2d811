/*
 * Holds one widget's config, a cache key and a data cache, and starts the widget's service class
 * with a WidgetUpdateIntent. updateWidget sends only the widget id. updateWithData also sends the
 * cached data under the widget title, with the key as context.
 */
package eu.pelravex.vas.appwidget.update;

import android.content.Context;
import android.os.Parcelable;
import android.util.Pair;

import eu.pelravex.vas.appwidget.WidgetDataCache;
import eu.pelravex.vas.appwidget.base.BaseWidgetConfig;

public abstract class WidgetUpdate<WT extends BaseWidgetConfig, DATA extends Parcelable>
{

    private WidgetDataCache<DATA> dataProvider;
    private String key;
    private WT widget;

    public WidgetUpdate(String key, WT widget, WidgetDataCache<DATA> dataProvider)
    {
        this.key = key;
        this.widget = widget;
        this.dataProvider = dataProvider;
    }

    private void startUpdateService(Context context, WidgetUpdateIntent updateIntent)
    {
        context.startService(updateIntent);
    }

    public void updateWidget(Context context, int appWidgetId)
    {
        // A plain refresh has no context key and no data pair, so the intent carries only the
        // widget id and a null "EACtx" extra.
        WidgetUpdateIntent updateIntent = new WidgetUpdateIntent(context, widget.getServiceClass(), null, appWidgetId, null);
        startUpdateService(context, updateIntent);
    }

    public final void updateWithData(Context context, int appWidgetId)
    {
        // The cache is asked with a null first argument and this key. The widget title becomes the
        // extra key under which WidgetUpdateIntent stores the data.
        Pair<DATA, String> data = new Pair<DATA, String>(dataProvider.resolveData(null, key), widget.getTitle());
        WidgetUpdateIntent updateIntent = new WidgetUpdateIntent(context, widget.getServiceClass(), key, appWidgetId, data);
        startUpdateService(context, updateIntent);
    }
}
