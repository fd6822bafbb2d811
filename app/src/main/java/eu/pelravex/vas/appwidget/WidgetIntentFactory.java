/*
 * Builds intents aimed at a launcher activity chosen by the subclass. There are two kinds: a plain
 * template for list-item clicks, and a launcher intent that carries the window name and the app
 * id. A missing context or launcher class yields an intent with no component.
 */
package eu.pelravex.vas.appwidget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.windows.VasWindows;

public abstract class WidgetIntentFactory {
	
	public Intent createIntent(final Context context) {
		final Intent templateIntent;
		if (null == context || null == getLauncherClass()) {
			templateIntent = new Intent();
		} else {
			templateIntent = new Intent(context, getLauncherClass());
		}
		templateIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		// Copying the intent's own URI into its data makes intents with different content compare
		// unequal, so PendingIntents built from them are not merged.
		templateIntent.setData(Uri.parse(templateIntent.toUri(Intent.URI_INTENT_SCHEME)));
		return templateIntent;
	}

	/**
	 * @return an intent for the launcher class carrying the window name and the embedded app id
	 */
	public Intent createLauncherIntent(final Context context, VasWindows.Activities activity, String embAppId) {
		final Intent templateIntent;
		if (null == context || null == getLauncherClass()) {
			templateIntent = new Intent();
		} else {
			templateIntent = new Intent(context, getLauncherClass());
		}
		if (StringUtils.isNotEmpty(activity.getWindowName())) {
			templateIntent.putExtra("WindowName", activity.getWindowName());
		}
		templateIntent.putExtra("WidgetActivityLauncher$EMB_APP_ID", embAppId);
		templateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		// Here the URI also encodes the string extras. For example, two apps' intents differ
		// through their app id extra and so get separate PendingIntents.
		templateIntent.setData(Uri.parse(templateIntent.toUri(Intent.URI_INTENT_SCHEME)));
		return templateIntent;
	}

	protected abstract Class<? extends WidgetActivityLauncher> getLauncherClass();
}
