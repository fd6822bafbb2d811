/*
 * Launcher activity that routes its start intent to one target and then closes itself. It first
 * clears static content caches when the app's version name differs from the stored one, then shows
 * a splash drawable or a progress bar. Once the context is ready it tries, in order, a named
 * window, an allowed external action, and finally the start window. A product code scan keeps the
 * screen open until onActivityResult sets scanned, after which onStop finishes it.
 */
package eu.pelravex.vas.vasstart;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.AppResourceIds.LayoutIds;
import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.actions.ActionDescriptor;
import eu.pelravex.vas.actions.ActionParamPair;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.actions.IntentAction;
import eu.pelravex.vas.app.context.AbsDefaultContextLauncher;
import eu.pelravex.vas.staticcontent.StaticContentCache;
import eu.pelravex.vas.system.SettingsStore;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.windows.VasWindows;
import eu.pelravex.vas.windows.WindowDescriptor;
import eu.pelravex.vas.windows.launch.IntentHandler;

import java.util.Arrays;
import java.util.List;

public class SplashScreen extends AbsDefaultContextLauncher {
	/**
	 * Only these action types from an external intent are dispatched; any other type falls through
	 * to opening the start window.
	 */
	private final List<ActionType> allowedActions = Arrays.asList(ActionType.OPEN_EMB_APP, ActionType.SHOW_PRODUCT_DETAILS, ActionType.SHOW_CATEGORY, ActionType.SHOW_WINDOW,
			ActionType.PRODUCT_CODE_SCAN);
	/**
	 * Set when a result comes back from the scan, so the next onStop closes this screen.
	 */
	private boolean scanned;

	private IntentHandler createIntentInitializer(final Bundle extras, String action) {
		return new WindowIntentSetter(this, extras, action);
	}

	private void showSplashBackground(int drawableResource) {
		View splashLayout = findViewById(IdRes.vas_app_splash_layout);
		splashLayout.setBackgroundResource(drawableResource);
		splashLayout.setVisibility(View.VISIBLE);
		findViewById(IdRes.vas_app_splash_progress).setVisibility(View.GONE);
	}

	/**
	 * Returns false when no window has that name, letting the caller try the external action path.
	 * A found window gets the launch extras and action, and runs in the app context named by the
	 * EmbAppID extra.
	 */
	private boolean startWindowFromIntent(Bundle intentExtras, String windowName, String action) {
		WindowDescriptor windowDesc = VasWindows.findWindowByName(windowName, getVasContext().getComponentProvider().getWindows().getWindows());
		if (windowDesc != null) {
			getWindowCaller() //
					.builderWithAction(windowDesc, createIntentInitializer(intentExtras, action)) //
					.forAppContext(intentExtras.getString("EmbAppID")) //
					.chooseDefault() //
					.call();

			finish();
			return true;
		}
		return false;
	}

	private void initialize() {
		// Stays empty if the package info can't be found, so an empty string is then stored as the
		// version.
		String appVersion = "";
		try {
			Context context = VasContext.getInstance().getApplicationContext();
			String packageName = context.getPackageName();
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
			appVersion = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// ignore
		}

		String oldVersion = SettingsStore.getInstance().getString("version_name");
		// A missing stored value on first run, or a change such as stored 1.2 against current 1.3,
		// clears the caches before the new version is saved.
		if (oldVersion == null || !oldVersion.equals(appVersion)) {
			StaticContentCache.clearCaches();
		}

		SettingsStore.getInstance().putString("version_name", appVersion);
	}

	private void applyDefaultContext() {
		Resources resources = getResources();
		// getIdentifier returns 0 when no drawable named splash exists, and then only the progress
		// indicator is shown.
		int splashId = resources.getIdentifier("splash", "drawable", getPackageName());

		if (splashId != 0) {
			showSplashBackground(splashId);
		} else {
			findViewById(IdRes.vas_app_splash_progress).setVisibility(View.VISIBLE);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see eu.pelravex.vas.app.context.AbsDefaultContextLauncher#onContextReady()
	 */
	@Override
	protected void onContextReady() {
		// An existing task was brought forward rather than freshly launched, so nothing is routed
		// and this screen just closes.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			finish();
			return;
		}
		Bundle intentExtras = getIntent().getExtras();

		String windowName = getIntent().getStringExtra("WindowName");

		if (windowName == null || !startWindowFromIntent(intentExtras, windowName, getIntent().getAction())) {
			if (getIntent() != null && StringUtils.equalsIgnoreEmpty(getIntent().getAction(), getContext().getString(StringIds.external_intent_filter_action_name))) {
				ActionDescriptor intentAction = new IntentAction(getIntent()).getActionInfo();

				if (intentAction != null && allowedActions.contains(intentAction.getActionType())) {
					getController().getActionDispatcher().enqueue(new ActionParamPair(intentAction));
					// A code scan's result comes back to this screen, so it stays until that result is in.
					if (intentAction.getActionType() != ActionType.PRODUCT_CODE_SCAN) {
						finish();
					}
					return;

				}

			}

			// Fallback for every remaining case, including an external action that is missing or
			// not in allowedActions.
			getWindowCaller().rootBuilder(VasWindows.Activities.START_WINDOW).//
					forCurrentContext().//
					chooseDefault().//
					call();
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		scanned = true;
		if (resultCode != RESULT_OK) {
			finish(); // a cancelled scan opens nothing to cover this screen
		}
	}

	/**
	 * Once the scan's result is in, the window that it opens covers this screen, which then closes.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if (scanned) {
			finish();
		}
	}

	@Override
	protected int getLayoutId() {
		return LayoutIds.emb_app_splash;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Runs before the base onCreate, so a version change clears the caches before the base
		// class setup runs.
		initialize();
		super.onCreate(savedInstanceState);
		applyDefaultContext();
	}

}
