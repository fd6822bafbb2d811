/*
 * Intent handler that WidgetActivityLauncher gives to the window caller. It applies the chosen
 * action's extras for the parsed data, then adds the app id and the history flags.
 */
package eu.pelravex.vas.appwidget;

import android.content.Intent;
import android.os.Parcelable;

import eu.pelravex.vas.windows.launch.IntentHandler;

class WindowLaunchCallback implements IntentHandler {

	final WidgetActivityLauncher launcher;
	final WidgetLauncherIntent launcherIntent;
	final Parcelable parameter;
	final String embAppId;

	WindowLaunchCallback(WidgetActivityLauncher launcher, WidgetLauncherIntent launcherIntent, Parcelable parameter, String embAppId) {
		this.launcher = launcher;
		this.launcherIntent = launcherIntent;
		this.parameter = parameter;
		this.embAppId = embAppId;
	}

	@Override
	public void handleIntent(Intent intent) {
		// The action's extras go in first, and EmbAppID plus the NO_HISTORY and CLEAR_TOP flags
		// are added after them.
		this.launcherIntent.manipulateIntent(intent, this.parameter);
		launcher.putEmbAppExtras(this.embAppId, intent);
	}
}
