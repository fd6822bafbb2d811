/*
 * Retained fragment that coordinates the splash sequence for EmbAppSplash. onWrapperLoaded
 * requests the portrait and landscape splash files and creates the app context. loadBackground
 * loads phrases and, when a skin is given, the style. Three conditions gate the hand-off: ready
 * (style done or not needed), phrases present, and the delay timer finished when a splash image
 * exists for the orientation. Whichever callback completes last calls proceed. It registers the
 * context, runs the result action or else starts the root window, and then finishes the activity.
 */
package eu.pelravex.vas.apps.launcher;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.form.ValueSetter;
import eu.pelravex.vas.actions.ActionParamPair;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.app.context.AppContextManager;
import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.fragments.ActivityAwareFragment;
import eu.pelravex.vas.model.objects.EmbAppInfoWrapper;
import eu.pelravex.vas.phrases.Phrases;
import eu.pelravex.vas.staticcontent.CallbackBatcher;
import eu.pelravex.vas.staticcontent.FileReadyCallback;
import eu.pelravex.vas.staticcontent.ImageSize;
import eu.pelravex.vas.staticcontent.Refreshable;
import eu.pelravex.vas.staticcontent.StaticContentFactory;
import eu.pelravex.vas.staticcontent.StaticContentKey;
import eu.pelravex.vas.staticcontent.download.ContentReader;
import eu.pelravex.vas.staticcontent.download.MapContentReader;
import eu.pelravex.vas.staticcontent.download.StaticContentManager;
import eu.pelravex.vas.style.model.StyleDeclaration;
import eu.pelravex.vas.utils.ResourceUtils;
import eu.pelravex.vas.vasstart.StyleContextProvider;
import eu.pelravex.vas.vasstart.StyleLoader;
import eu.pelravex.vas.windows.ResultAction;

import java.util.Map;

public class EmbAppSplashManager extends ActivityAwareFragment implements
		StyleContextProvider {
	/**
	 * Counts down 700 ms in 100 ms ticks. On finish it records completion and proceeds only if the
	 * style is ready, phrases exist and a base activity is available.
	 */
	private class SplashDelayTimer extends CountDownTimer {

		private boolean finished = false;

		public SplashDelayTimer() {
			super(700, 100);
		}

		public boolean isFinished() {
			return finished;
		}

		@Override
		public void onFinish() {
			finished = true;
			if (ready && phrases != null
					&& getBaseActivity() != null) {
				proceed();
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// brak akcji
		}
	}

	/**
	 * Paths of the downloaded portrait and landscape splash files. Each is null until its callback
	 * fires, and empty when the download gave no path.
	 */
	String title;
	String subtitle;
	Phrases phrases;
	/**
	 * Set when the style has loaded, or at once when no skin needs loading.
	 */
	boolean ready = false;
	private AppContext appContext;
	private EmbAppInfoWrapper.EmbAppInfo info;
	private SplashDelayTimer delayTimer;
	private ResultAction resultAction;
	/**
	 * Set when proceed runs while no activity is attached, so that onActivityCreated repeats the
	 * call.
	 */
	private boolean pendingRootWindow;
	private StyleLoader startLoader;
	/**
	 * Whether a portrait or landscape splash key was given. Together with title and subtitle,
	 * these flags decide when the timer may start and whether proceed waits for it.
	 */
	private boolean hasTitle = false;
	private boolean hasSubtitle = false;

	private FileReadyCallback titleCallback = new TitleCallback(this);

	private FileReadyCallback subtitleCallback = new SubtitleCallback(this);

	private ContentReader<Map<String, String>> contentCallback = new MapContentReader<>();
	private ValueSetter<Map<String, String>> phrasesCallback = new PhrasesLoadCallback(
			this);

	private Refreshable phrasesReadyCallback = new PhrasesReadyCallback( this);

	/**
	 * Both keys go into one batch. The flags are set before dispatch so that any callback fired
	 * during dispatch already sees them.
	 */
	private void loadTexts(String title, String subtitle) {
		CallbackBatcher<StaticContentKey> batcher = StaticContentFactory
				.createBatcher();
		batcher.enqueue(StaticContentKey.create(title, ImageSize.UNDEFINED),
				titleCallback);
		batcher.enqueue(
				StaticContentKey.create(subtitle, ImageSize.UNDEFINED),
				subtitleCallback);
		hasTitle = StringUtils.isNotEmpty(title);
		hasSubtitle = StringUtils.isNotEmpty(subtitle);
		batcher.dispatch();
	}

	private boolean hasSubtitleValue() {
		return hasSubtitle;
	}

	private boolean hasTitleValue() {
		return hasTitle;
	}

	private boolean isTimerFinished() {
		return delayTimer != null && delayTimer.isFinished();
	}

	/**
	 * Example: a portrait key is given and the landscape key is empty, so hasTitle is true and
	 * hasSubtitle is false. The timer may then start as soon as title is non-null, whatever
	 * subtitle holds.
	 */
	private boolean isReadyToStart() {
		boolean titleReady = !hasTitle || title != null;
		boolean subtitleReady = !hasSubtitle || subtitle != null;
		return titleReady && subtitleReady;
	}

	/**
	 * Returns true when an action from the intent was executed, which takes the place of starting
	 * the root window.
	 */
	private boolean handleResultAction() {
		boolean handled = false;
		if (resultAction != null) {
			resultAction.execute((BaseActivity) getActivity());
			handled = true;
		}
		return handled;
	}

	private void applyContext() {
		AppContextManager contextManager = getContextManager();
		// The context under the default key lends its style to the new context as the cart style.
		AppContext cart = contextManager.get(null);
		if (cart != null) {
			getAppContext().setCartStyle(cart.getStyle());
		}
	}

	private AppContextManager getContextManager() {
		return getBaseActivity().getAppContextManager();
	}

	final void proceed() {
		if (getActivity() == null) {
			// finished later from onActivityCreated
			pendingRootWindow = true;
			return;
		}
		// with a splash image for the current orientation, wait for the delay timer
		if (!isReadyForOrientation() || isTimerFinished()) {
			AppContextManager contextManager = getContextManager();
			// The context is registered before the hand-off in either branch, and the activity is
			// finished afterwards in both.
			contextManager.register(getAppContext());
			boolean handled = handleResultAction();
			if (!handled) {
				startRootWindow();
			}
			getActivity().finish();
		}
	}

	private void startRootWindow() {
		// Flags the app info's parameters so that its action is dispatched as the root window.
		info.getParams().put("AsRootWindow", true);
		ActionParamPair actionParamPair = new ActionParamPair(info);
		this.getBaseActivity().getController().getActionDispatcher().enqueue(actionParamPair);
	}

	private boolean isReadyForOrientation() {
		boolean out = false;
		int orientation = ResourceUtils.getAppResources()
				.getConfiguration().orientation;
		// Portrait needs a title key and landscape a subtitle key. Any other orientation yields
		// false, so proceed does not wait for the timer.
		switch (orientation) {
			case Configuration.ORIENTATION_PORTRAIT:
				out = hasTitleValue();
				break;
			case Configuration.ORIENTATION_LANDSCAPE:
				out = hasSubtitleValue();
				break;
			default:
				break;
		}
		return out;
	}

	@Override
	public AppContext contextFor(StyleDeclaration styleDeclaration) {
		return getAppContext();
	}

	public void readResultAction(Intent intent) {
		// May be null; in that case proceed starts the root window instead.
		resultAction = intent.getParcelableExtra("EmbAppSplash.RESULT_ACTION");
	}

	public void onWrapperLoaded(EmbAppInfoWrapper wrapper) {
		info = wrapper.getInfo();
		loadTexts(info.getSplash(), info.getSplashLandscape());
		AppContextManager appContextManager = getContextManager();
		// Created after the texts are requested and before applyContext, which writes into it.
		// EmbAppSplash writes settings into this context right after.
		appContext = appContextManager.create(wrapper);
		applyContext();
	}

	public void loadBackground(String skin, String entryKey) {
		StaticContentManager manager = new StaticContentManager();
		manager.setListener(phrasesReadyCallback);
		// Loaded phrases go to phrasesCallback, and phrasesReadyCallback is the listener that
		// checks readiness.
		manager.load(entryKey, contentCallback, phrasesCallback);
		if (StringUtils.isNotEmpty(skin)) {
			// startLoader is only created in onActivityCreated, so this relies on the fragment's
			// activity being created first. onStyleReady follows once the style is ready.
			startLoader.loadStyle(skin, manager);
		} else {
			// Without a skin there is no style to wait for, so ready is set at once.
			ready = true;
			manager.cancelAll();
		}
	}

	@Override
	public void onStyleReady() {
		ready = true;
		// Phrases and the finished timer are both needed here; if either is missing, its own
		// callback calls proceed later.
		if (phrases != null && isTimerFinished()) {
			proceed();
		}
	}

	public void notifyActivity() {
		EmbAppSplash activity = (EmbAppSplash) getActivity();
		if (activity != null) {
			activity.selectSplashImage(title, subtitle);
		}
	}

	public void startTimerIfReady() {
		// Starts at most once. The null check keeps a second image load from restarting the timer.
		if (delayTimer == null && isReadyToStart()) {
			delayTimer = new SplashDelayTimer();
			delayTimer.start();
		}
	}

	public String getTitle() {
		return title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Created here because it needs the activity controller's logic.
		startLoader = StyleLoader.create(getBaseActivity().getController().getLogic(), this);
		if (pendingRootWindow) {
			pendingRootWindow = false;
			proceed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps this fragment, its timer and its loaded state across activity recreation.
		setRetainInstance(true);
	}

	public AppContext getAppContext() {
		return appContext;
	}
}
