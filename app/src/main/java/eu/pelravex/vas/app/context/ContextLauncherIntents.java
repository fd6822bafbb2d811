/*
 * Builds the launch intent: a null app id opens DefaultContextLauncher, any other id opens
 * EmbAppSplash, and the id is put under EmbAppID in both cases.
 */
package eu.pelravex.vas.app.context;

import android.content.Context;
import android.content.Intent;

import eu.pelravex.vas.apps.launcher.EmbAppSplash;

public class ContextLauncherIntents {

	public static Intent create(Context context, String embAppId) {
		Class<?> activity = embAppId == null ? DefaultContextLauncher.class : EmbAppSplash.class;
		Intent intent = new Intent(context, activity);
		intent.putExtra("EmbAppID", embAppId);
		return intent;
	}

}
