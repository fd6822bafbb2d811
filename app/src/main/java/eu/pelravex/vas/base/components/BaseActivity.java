/*
 * Base activity that ties an AppContext, window styles and an ActivityController to one screen.
 * onCreate resolves the name and context and applies styles. It then creates and restores the
 * controller, all before super.onCreate, and afterwards requests window features, builds the
 * layout and top bar, and initializes the controller. Each lifecycle callback is forwarded to the
 * controller before the framework's own callback. Results carrying a root action run it directly;
 * other results go to the controller's windows controller. Fragment helpers replace content in a
 * container, optionally add it to the back stack, and make the container visible.
 */
package eu.pelravex.vas.base.components;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.DialogListener;
import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.style.Named;
import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.vas.R;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.app.context.AppContextManager;
import eu.pelravex.vas.base.BaseController;
import eu.pelravex.vas.base.ContextHolder;
import eu.pelravex.vas.h.TitleStyler;
import eu.pelravex.vas.staticcontent.image.DrawableCache;
import eu.pelravex.vas.staticcontent.image.ImageCacheProvider;
import eu.pelravex.vas.style.ThemeStyle;
import eu.pelravex.vas.style.ViewStyles;
import eu.pelravex.vas.style.WindowStyles;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.ui.dialog.select.DialogHost;
import eu.pelravex.vas.windows.ResultAction;
import eu.pelravex.vas.windows.VasWindows;
import eu.pelravex.vas.windows.caller.WindowCaller;

public abstract class BaseActivity extends SherlockFragmentActivity implements
		DialogListener, Named, ContextHolder, FragmentHost, BaseHolder, ImageCacheProvider, DialogHost {


	private ActivityController controller;
	private AppContext appContext;
	private String windowName;
	private WindowStyles windowStyles;
	private TitleStyler titleStyler;
	private DrawableCache drawableCache = new DrawableCache();
	/**
	 * Set in onRestart and never cleared here, so it stays true for the rest of this instance.
	 */
	private boolean restarted = false;
	/**
	 * True only when onCreate ran without saved state.
	 */
	private boolean initialLaunch = false;

	private String getAppContextId() {
		return WindowCaller.getAppContextId(getIntent());
	}

	/**
	 * A container hidden by removeFragment is GONE, so a later replace must make it visible again.
	 */
	private void ensureVisible(int container) {
		View view = findViewById(container);

		if (!view.isShown()) {
			view.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The extra holds a ResultAction parcelable; results without it are ignored.
	 */
	private void handleRootAction(Intent data) {
		if (data.hasExtra("ClearToRootCaller.FIND_ROOT_ACTION")) {
			ResultAction action = (ResultAction) data.getParcelableExtra("ClearToRootCaller.FIND_ROOT_ACTION");
			action.execute(this);
		}
	}

	private void replaceFragment(Fragment f, String tag, int container, boolean addToBackStack) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(container, f, tag);

		if (addToBackStack) {
			transaction.addToBackStack(tag);
		}

		// commit is asynchronous, while ensureVisible changes the view at once.
		transaction.commit();

		ensureVisible(container);
	}

	public void popBackOrFinish() {
		// popBackStackImmediate returns false when the back stack is empty, so the activity
		// finishes instead.
		if (!getSupportFragmentManager().popBackStackImmediate()) {
			finish();
		}
	}

	/**
	 * Returns true when the title is empty. The title display is then turned off and setTitle
	 * skips the framework call. For example, "" hides the title, while "Home" turns it on and is
	 * formatted.
	 */
	private boolean applyTitle(CharSequence title) {
		final boolean titleRes;
		if (TextUtils.isEmpty(title)) {
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			titleRes = true;
		} else {
			getSupportActionBar().setDisplayShowTitleEnabled(true);
			titleRes = false;
		}
		return titleRes;
	}

	private void initController(Bundle savedInstanceState) {
		controller = createController();
		controller.restoreState(savedInstanceState);
		controller.ensureInitialized();
	}

	/**
	 * asRoot is set as a side effect from the intent extra, which defaults to false.
	 */
	private AppContext resolveAppContext(Bundle savedInstanceState) {
		asRoot = getIntent().getBooleanExtra("WindowCaller.AS_ROOT", false);

		final AppContext appContext;

		if (savedInstanceState != null) {
			// A restored context is added back to the manager, so lookups by id work again after
			// process recreation.
			appContext = savedInstanceState.getParcelable(SAVED_CONTEXT);
			getAppContextManager().add(appContext);
		} else if (!getAppContextManager().contains(getAppContextId())) {
			// The id from the intent is unknown to the manager, so the fallback is used; by
			// default it finishes this activity.
			appContext = createFallbackAppContext();
		} else {
			appContext = getAppContextManager().get(getAppContextId());
		}
		return appContext;
	}

	private void restoreWindowName(Bundle savedInstanceState) {
		// Skips the restore when the name was already resolved.
		if (savedInstanceState != null && windowName == null) {
			windowName = savedInstanceState.getString(WINDOW_NAME_BASE);
		}
	}

	private void initStyles() {
		// WindowStyles depends on appContext, so styles must be rebuilt whenever the context
		// changes; see setAppContext.
		windowStyles = new WindowStyles(this, appContext, drawableCache, getThemeName());
		// The Window node's ThemeStyle is applied while onCreate is still running, before
		// super.onCreate and before the content view is set.
		getWindowNode()
			.getStyleable(ThemeStyle.class)
				.applyTo(this);

		titleStyler = createTitleStyler();
	}

	private StyleNode getWindowNode() {
		return getWindowStyle()
				.child("Window");
	}

	private void requestExtraFeatures() {
		// Window features must be requested before setContentView, which initUi calls next.
		requestWindowFeature((long) Window.FEATURE_INDETERMINATE_PROGRESS);
	}

	private boolean asRoot = false;

	public boolean isRoot() {
		return asRoot;
	}

	/**
	 * Built during construction, before onCreate, so the ActivityController constructor can
	 * already use it.
	 */
	private WindowCaller windowCaller = new WindowCaller(this);

	public WindowCaller getWindowCaller() {
		return windowCaller;
	}

	public VasContext getVasContext() {
		return VasContext.getInstance();
	}

	@Override
	public void refresh() {
		// Finishing is the refresh mechanism; the isFinishing check avoids a second finish call.
		if (!isFinishing()) {
			finish();
		}
	}

	@Override
	public AppContext getAppContext() {
		// Until onCreate resolves the context, this looks it up in the manager by the intent's id.
		return appContext == null ? getAppContextManager().get(getAppContextId()) : appContext;
	}

	@Override
	public void startForResult(Intent i, int requestCode) {
		startActivityForResult(i, requestCode);
	}

	@Override
	public void initState(Bundle savedInstanceState) {

	}

	protected void removeFragment(Fragment f, int container) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.remove(f);

		// After the remove, the container is collapsed if it exists in the current layout.
		transaction.commit();

		View containerView = findViewById(container);
		if (containerView != null) {
			containerView.setVisibility(View.GONE);
		}
	}

	protected void replaceFragment(Fragment f, String tag) {
		replaceFragment(f, tag, getFragmentContainerId());
	}

	protected void replaceFragment(Fragment f, String tag, int container) {
		replaceFragment(f, tag, container, true);
	}

	protected void configureTransaction(FragmentTransaction transaction) {
	}

	@Override
	public void onDialogEvent(DialogEvent event, DialogFragment fragment) {
		getDialogHost().onDialogEvent(event, fragment);
	}

	protected void setAppContext(AppContext appContext) {
		this.appContext = appContext;
		initStyles();
	}

	protected void replaceFragmentWithoutBackStack(Fragment f, String tag, int container) {
		replaceFragment(f, tag, container, false);
	}

	protected void setAsRoot(boolean root) {
		this.asRoot = root;
	}

	/**
	 * Finishes the activity but still returns a context built from the windows, so onCreate can
	 * complete without null.
	 */
	protected AppContext createFallbackAppContext() {
		finish();
		return AppContext.fromWindows(getVasContext().getComponentProvider().getWindows());
	}

	protected final Fragment findFragment(String tag) {
		return getSupportFragmentManager().findFragmentByTag(tag);
	}

	protected ActivityController createController() {
		return new ActivityController(this);
	}

	protected TopBarMode getTopBarMode() {
		return TopBarMode.ACTION_BAR;
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public String getName() {
		return getController().getName();
	}

	@Override
	public String getWindowName() {
		// Resolved lazily from the activity class among the registered windows, then cached for
		// later calls and saved with the state.
		if (windowName == null) {
			windowName = VasWindows.nameForActivity(getClass(),
					getVasContext()
						.getComponentProvider()
						.getWindows()
						.getWindows());
		}
		return windowName;
	}

	protected void initUi() {
		setContentLayout();
		// The layout must exist before the top bar mode configures the action bar.
		getTopBarMode().build(this);
	}

	protected int getLayoutId() {
		return R.layout.one_fragment_activity;
	}

	protected String getThemeName() {
		return "defaultTheme";
	}

	public StyleChildren getWindowStyle() {
		return windowStyles.getWindowStyle();
	}

	public StyleChildren getDialogStyle() {
		return windowStyles.getDialogStyle();
	}

	protected TitleStyler createTitleStyler() {
		StyleNode s = getWindowNode();
		// Combines the window's action-bar style with the default text colour of the Window > Text
		// node.
		return new TitleStyler(
				ViewStyles.getActionBarStyle(getWindowStyle()),
				s
					.child("Text")
						.getStyleable(TextColorStyle.class)
							.getDefaultTextColor());
	}

	private static final String WINDOW_NAME_BASE = "BaseActivity.WINDOW_NAME";
	private static final String SAVED_CONTEXT = "BaseActivity: savedAppContext";

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 65535 as request or result code marks a result carrying a root action
		if ((requestCode == 65535 || resultCode == 65535) && data != null) {
			handleRootAction(data);
		} else {
			getController().getWindowsController().onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Everything up to initController runs before super.onCreate, so the context, styles and
		// controller exist when the framework restores fragments.
		initialLaunch = savedInstanceState == null;
		restoreWindowName(savedInstanceState);
		appContext = resolveAppContext(savedInstanceState);
		initStyles();
		initController(savedInstanceState);

		super.onCreate(savedInstanceState);

		requestExtraFeatures();
		initUi();

		// Runs after the UI is built, so the controller can rely on the layout and action bar.
		controller.initialize(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		controller.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		controller.onPause();
		super.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		restarted = true;
	}

	@Override
	protected void onResume() {
		controller.onResume();
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// windowName may still be null if getWindowName was never called.
		outState.putString(WINDOW_NAME_BASE, windowName);
		outState.putParcelable(SAVED_CONTEXT, appContext);
		controller.saveToBundle(outState);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStart() {
		controller.onStart();
		super.onStart();
	}

	@Override
	protected void onStop() {
		controller.onStop();
		super.onStop();
	}

	protected void setContentLayout() {
		setContentView(getLayoutId());
	}

	@Override
	public BaseController getBaseObject() {
		return getController();
	}

	public AppContextManager getAppContextManager() {
		return getVasContext().getAppContext();
	}

	@Override
	public void commitPendingFragments() {
		// Commits a transaction that the subclass hook may fill, then flushes all pending
		// transactions synchronously.
		FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
		configureTransaction(beginTransaction);
		beginTransaction.commit();
		getSupportFragmentManager().executePendingTransactions();
	}

	@Override
	public void setTitle(CharSequence title) {
		final boolean titleRes = applyTitle(title);
		if (!titleRes) {
			// Reached only for non-empty titles, which the TitleStyler formats with the app
			// resources.
			super.setTitle(titleStyler.formatTitle(title, getResources()));
		}
	}

	public ActivityController getController() {
		return controller;
	}

	public boolean isRestarted() {
		return restarted;
	}

	@Override
	public DrawableCache getCache() {
		return drawableCache;
	}

	protected int getFragmentContainerId() {
		return R.id.fragment_container;
	}

	@Override
	public DialogManager getDialogHost() {
		// Delegates to the controller, so it is only usable after initController in onCreate.
		return controller.getDialogHost();
	}

	public void hideKeyboard() {
		View view = this.getCurrentFocus();
		// Does nothing when no view has focus.
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public boolean isInitialLaunch() {
		return initialLaunch;
	}

}
