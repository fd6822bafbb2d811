/*
 * Trampoline activity started from a widget. It reads the embedded app id and window name from its
 * intent, finds the WidgetLauncherIntent whose window matches, opens that window for the app
 * through the window caller, and finishes itself. A WindowLaunchCallback fills the outgoing intent
 * with the parsed widget data and the app id. Users at guest level or below first have the
 * widget's cache file deleted and an update broadcast sent.
 */
package eu.pelravex.vas.appwidget;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;

import eu.pelravex.vas.access.AuthorizationLevel;
import eu.pelravex.vas.appwidget.base.ProviderRegistry;
import eu.pelravex.vas.appwidget.base.WidgetContextLauncher;
import eu.pelravex.vas.appwidget.update.WidgetBroadcaster;
import eu.pelravex.vas.system.VasContext;

public abstract class WidgetActivityLauncher<PD extends Parcelable> extends WidgetContextLauncher implements ProviderRegistry {
	
	@Override
	protected void applyDefaultContext() {
		handleIntentWindow();
	}

    private void handleIntentWindow() {
        final String embAppId = getEmbAppId();
        // Without the app id nothing is launched, and the activity closes at once.
        if (embAppId != null) {
			final String windowName = getIntent().getStringExtra("WindowName");
			launchMatchingWindow(windowName, embAppId);
        } else {
            Log.w(WidgetActivityLauncher.class.getSimpleName(), "Intent doesn't containt EMB APP ID - finishing");
            finish();
        }
    }

	private String getEmbAppId() {
		if (getIntent().hasExtra("WidgetActivityLauncher$EMB_APP_ID")) {
			return getIntent().getExtras().getString("WidgetActivityLauncher$EMB_APP_ID");
		} else {
			return null;
		}
	}
	
	void putEmbAppExtras(String embAppId, final Intent intent) {
		intent.putExtra("EmbAppID", embAppId);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}
	
	private void launchMatchingWindow(final String windowName, final String embAppId) {
		// The first constant whose window name equals the extra wins. With no match, or with a
		// null name, nothing starts, but finish() still runs.
		for (WidgetLauncherIntent value : WidgetLauncherIntent.values()) {
			if (value.getActivity().getWindowName().equals(windowName)) {
				launchWindow(value, parseEmbAppData(getIntent()), embAppId);
				break;
			}
		}
		finish();
    }

    private void launchWindow(WidgetLauncherIntent launcherIntent, PD parsedData, String embAppId) {
		if (!VasContext.getInstance().getAccessManager().getLevel().isGreaterThan(AuthorizationLevel.GUEST)) {
			refreshWidgetCache(embAppId);
		}
		getWindowCaller()
				.builderWithAction(launcherIntent.getActivity(), new WindowLaunchCallback(this, launcherIntent, parsedData, embAppId))
				.forAppContext(embAppId).chooseDefault().call();
	}

	private void refreshWidgetCache(String currentEaCtx) {
		final Context context = VasContext.getInstance().getBaseContext();
		// Saving null deletes this context's cache file, so the broadcast update rebuilds the
		// widget without stale data.
		initialize().saveToCache(context, currentEaCtx, null);
		new WidgetBroadcaster(this).broadcastUpdate(context, currentEaCtx);
	}

	protected abstract PD parseEmbAppData(Intent currentIntent);
	
	protected abstract WidgetDataCache<? extends Parcelable> initialize();
}
