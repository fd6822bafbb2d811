/*
 * Activity that shows a splash screen and then hands off to an embedded app. On create it reads an
 * optional result action from the intent, queries the app package and shows the splash image for
 * the current orientation. The package result flows through EmbAppPackageResultHandler into the
 * retained EmbAppSplashManager fragment, which loads texts, phrases and style and finally starts
 * the app. The activity and the manager share the manager's app context. Image callbacks return
 * here to set the background and start the manager's delay timer.
 */
package eu.pelravex.vas.apps.launcher;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.android.utils.CompatUtils;
import eu.pelravex.vas.R;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.app.context.AppSettings;
import eu.pelravex.vas.apps.launcher.model.EmbAppPackageResult;
import eu.pelravex.vas.base.components.ActivityController;
import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.model.objects.EmbAppInfoWrapper;
import eu.pelravex.vas.model.objects.EmbAppSettings;
import eu.pelravex.vas.model.objects.EmbAppUserSettings;
import eu.pelravex.vas.operations.FallbackOperation;
import eu.pelravex.vas.staticcontent.image.DrawableCache;
import eu.pelravex.vas.style.ViewStyles;
import eu.pelravex.vas.windows.launch.IntentHandler;

import java.util.Arrays;
import java.util.List;

public class EmbAppSplash extends BaseActivity implements DrawableCache.DrawablesCallback {

	/**
	 * Returns an intent handler that stores the id under the "EmbAppID" extra, the same key that
	 * getEmbAppId reads back.
	 */
	public static IntentHandler createEmbAppIdExtra(String id) {
		return new EmbAppIdIntentSetter(id);
	}

	private static class EmbAppIdIntentSetter implements IntentHandler {
		private final String embAppId;

		public EmbAppIdIntentSetter(String embAppId) {
			this.embAppId = embAppId;
		}

		@Override
		public void handleIntent(Intent intent) {
			intent.putExtra("EmbAppID", embAppId);
		}
	}
	private AppContext appContext;
	private EmbAppSplashManager manager;

	/**
	 * A null path is skipped, so nothing is shown until a path arrives. The single path is wrapped
	 * in a one-element list, and the result comes back through onLoaded.
	 */
	private void loadImage(String imageUrl) {
		if (imageUrl != null) {
			getCache().loadDrawables(Arrays.asList(imageUrl), this);
		}
	}

	private void applyAppSettings(AppSettings appSettings, EmbAppInfoWrapper appInfoWrapper) {
		// The skin selects the style to load, and the info's phrases value is the content key used
		// for loading phrases.
		manager.loadBackground(appSettings.getSkin(), appInfoWrapper.getInfo().getPhrases());
	}

	final String getEmbAppId() {
		return getIntent().getStringExtra("EmbAppID");
	}

	private void loadPackageInfo() {
		EmbAppPackageQueryOperation packageQueryOperation = new EmbAppPackageQueryOperation(getController().queryFor(EmbAppPackageResult.class), getController());
		// Results go to EmbAppPackageResultHandler; the other consumer ignores whatever it
		// receives.
		new FallbackOperation<>(packageQueryOperation).resolveAndDeliver(new EmbAppPackageResultHandler(this), new NoOpResultCallback(this), null);
	}

	void loadWrapper(EmbAppInfoWrapper wrapper) {
		manager.onWrapperLoaded(wrapper);
	}

	void selectSplashImage(String titleImageUrl, String subtitleImageUrl) {
		// Portrait uses the title path, which holds the file for the info's splash key. Any other
		// orientation uses the subtitle path, which holds the landscape splash file.
		int orientation = getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			loadImage(titleImageUrl);
		} else {
			loadImage(subtitleImageUrl);
		}
	}

	@Override
	public void onLoaded(List<String> urls, List<Drawable> drawables) {
		// Only the first drawable is used. Once it is set, the progress view is hidden and the
		// manager may start its delay timer.
		if (!drawables.isEmpty()) {
			ViewGroup layout = (ViewGroup) findViewById(R.id.vas_app_splash_layout);
			findViewById(R.id.vas_app_splash_progress).setVisibility(View.GONE);
			CompatUtils.setBackgroundCompat(layout, drawables.get(0));
			manager.startTimerIfReady();
		}
	}

	@Override
	protected ActivityController createController() {
		return new EmbAppContextProvider(this, this);
	}

	// A context already registered under the default key takes precedence over the one created on start.
	private AppContext resolveAppContext() {
		if (getAppContextManager().contains(null)) {
			return getAppContextManager().get(null);
		}
		return appContext;
	}

	@Override
	public AppContext getAppContext() {
		// Before the manager exists, or before the package wrapper has created its context, this
		// falls back to resolveAppContext.
		if (manager == null || manager.getAppContext() == null) {
			return resolveAppContext();
		}
		return manager.getAppContext();
	}

	@Override
	public void initState(Bundle savedInstanceState) {
		// Looks up the manager under the tag that configureTransaction adds it with. Because the
		// fragment retains its instance, its paths and context are kept.
		manager = (EmbAppSplashManager) findFragment("manager");
	}

	@Override
	protected void configureTransaction(FragmentTransaction ft) {
		manager = new EmbAppSplashManager();
		ft.add(manager, "manager");
	}

	void applyEmbAppSettings(EmbAppSettings embAppSettings, EmbAppInfoWrapper appInfoWrapper) {
		List<EmbAppSettings.Setting> settings = embAppSettings.getSettings();
		// Needs the manager's context, which loadWrapper creates. The entries are merged into its
		// settings before the background and phrases are loaded.
		AppSettings as = manager.getAppContext().getSettings();
		as.putEntries(settings);
		applyAppSettings(as, appInfoWrapper);
	}

	void applyUserSettings(EmbAppUserSettings userSettings) {
		List<EmbAppSettings.Setting> settings = userSettings.getSettings();
		manager.getAppContext().getUserSettings().putEntries(settings);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.emb_app_splash;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, so resolveAppContext has a fallback value if it is asked
		// during setup.
		appContext = AppContext.fromWindows(getVasContext().getComponentProvider().getWindows());
		super.onCreate(savedInstanceState);
		ViewStyles.applyActionBar(getWindowStyle(), findViewById(R.id.vas_app_splash_layout));
		// The manager must be set by now. From here the result action is read, then the package
		// query starts, then the splash image is chosen, in that order.
		manager.readResultAction(getIntent());
		loadPackageInfo();
		// The manager's paths stay null until the text callbacks fire, so on a first start this
		// shows nothing. With a retained manager it shows the image for the new orientation.
		selectSplashImage(manager.getTitle(), manager.getSubtitle());
	}
}
