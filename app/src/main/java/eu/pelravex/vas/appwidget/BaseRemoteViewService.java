/*
 * RemoteViewsService base for list widgets. On each start command it hands the intent to a
 * RemoteViewUpdateHandler, which calls back into updateWidget to build and push the views.
 * Subclasses supply the view creator, the intent factory, the data cache and the item factory.
 * Both onGetViewFactory and the update path resolve data through the same cache: intent extras
 * first, then the cache file.
 */
package eu.pelravex.vas.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.RemoteViewsService;

import eu.pelravex.vas.appwidget.base.ProviderRegistry;
import eu.pelravex.vas.appwidget.creator.ListViewCreator;

public abstract class BaseRemoteViewService<PD extends Parcelable> extends RemoteViewsService implements ProviderRegistry {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		new RemoteViewUpdateHandler(this, intent).handleIntent(intent);
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * data and eaCtx are both null when the triggering intent carried no EACtx.
	 */
	void updateWidget(int appWidgetId, String eaCtx, PD data) {
		final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
		final ListViewCreator viewCreator = createRemoteViews(data, appWidgetId, eaCtx);
		// The template must be set before createViews(), so that list item fill-in intents have
		// something to merge into.
		viewCreator.setPendingTemplate(createPendingIntent(data, appWidgetId));
		// Marks the list collection as stale so the host asks the item factory for fresh rows
		// alongside the new views.
		appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, android.R.id.list);
		appWidgetManager.updateAppWidget(appWidgetId, viewCreator.createViews(this));
	}
	
	protected abstract ListViewCreator createRemoteViews(PD data, int appWidgetId, String eaCtx);

	protected abstract WidgetIntentFactory getIntentFactory();
	
	protected abstract WidgetDataCache<PD> getDataCache();

	protected abstract RemoteViewsFactory createViewFactory(String packageName, Context context, String eaCtx, PD data);

	@Override
	public RemoteViewsFactory onGetViewFactory(Intent intent) {
		String currentEaCtx = intent.getStringExtra("EACtx");
		PD data = getDataCache().resolveData(intent, currentEaCtx);
		return createViewFactory(getPackageName(), getBaseContext(), currentEaCtx, data);
	}

	private PendingIntent createPendingIntent(PD data, int appWidgetId) {
		final Intent templateIntent = getIntentFactory().createIntent(this);
		templateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		// The request code keys the PendingIntent: one per data hash when there is data, otherwise
		// one per widget id. FLAG_UPDATE_CURRENT refreshes the extras of a matching PendingIntent
		// that already exists.
		final PendingIntent pendingIntent = PendingIntent.getActivity(this, null == data ? appWidgetId : data.hashCode(), templateIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		return pendingIntent;
	}

}
