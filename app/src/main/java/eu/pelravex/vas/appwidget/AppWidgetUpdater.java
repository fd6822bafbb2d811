/*
 * Reads the widget id and an optional EACtx extra from an intent and sends them to one of two
 * subclass update hooks.
 */
package eu.pelravex.vas.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;

import eu.pelravex.android.utils.StringUtils;

public abstract class AppWidgetUpdater {

	protected AppWidgetUpdater() {
	}

	public void handleIntent(final Intent intent) {
		// A null intent is ignored. A missing widget id becomes 0, and an empty or absent EACtx
		// selects the update without context.
		if (null != intent) {
			final String eaCtx = intent.getStringExtra("EACtx");
			final int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
			if (StringUtils.isNotEmpty(eaCtx)) {
				updateWidgetWithContext(appWidgetId, eaCtx);
			} else {
				updateWidget(appWidgetId);
			}
		}
	}

	protected abstract void updateWidgetWithContext(int appWidgetId, String eaCtx);
	
	protected abstract void updateWidget(int appWidgetId);
}
