/*
 * Extends the widget update for widgets backed by a collection view. Before the usual
 * service-based update, it tells the widget host that the data behind the view with getViewId has
 * changed, so the host asks the collection for its items again.
 */
package eu.pelravex.vas.appwidget.update;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Parcelable;

import eu.pelravex.android.utils.CompatUtils;
import eu.pelravex.vas.appwidget.WidgetDataCache;
import eu.pelravex.vas.appwidget.base.ListWidgetConfig;

public abstract class CollectionWidgetUpdate<LWT extends ListWidgetConfig, PV extends Parcelable> extends WidgetUpdate<LWT, PV>
{

    protected CollectionWidgetUpdate(String key, LWT widget, WidgetDataCache<PV> dataPool)
    {
        super(key, widget, dataPool);
    }

    protected abstract int getViewId();

    @Override
    public void updateWidget(Context context, int appWidgetId)
    {
        // notifyAppWidgetViewDataChanged exists only from API level 11, so older devices get only
        // the plain update below.
        if (CompatUtils.isSdkAtLeast(11))
        {
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            manager.notifyAppWidgetViewDataChanged(appWidgetId, getViewId());
        }
        super.updateWidget(context, appWidgetId);
    }
}
