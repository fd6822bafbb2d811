/*
 * Routes AppWidgetUpdater's two hooks back into the service's updateWidget. It keeps the intent so
 * data can be resolved from it.
 */
package eu.pelravex.vas.appwidget;

import android.content.Intent;
import android.os.Parcelable;

class RemoteViewUpdateHandler extends AppWidgetUpdater {
	final BaseRemoteViewService service;
	final Intent intent;

	RemoteViewUpdateHandler(BaseRemoteViewService service, Intent intent) {
		this.service = service;
		this.intent = intent;
	}

	@Override
	protected void updateWidget(int appWidgetId) {
		this.service.updateWidget(appWidgetId, null, null);		
	}

	@Override
	protected void updateWidgetWithContext(int appWidgetId, String currentEaCtx) {
		// The data comes from the intent extra or from this context's cache file, and is null if
		// neither holds it.
		final Parcelable shopListData = service.getDataCache().resolveData(intent, currentEaCtx);
		this.service.updateWidget(appWidgetId, currentEaCtx, shopListData);	
	}
}
