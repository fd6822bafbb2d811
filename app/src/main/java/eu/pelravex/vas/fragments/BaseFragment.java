/*
 * Base for the app's fragments. It wires a FragmentHelper and WindowStyles into the lifecycle and
 * exposes the activity's context, cache, dialogs and window starter. onCreate builds the styles,
 * then creates the helper, restores its state and initializes it. onStart, onResume, onPause,
 * onStop, onDestroy and onSaveInstanceState call the helper before super, and most getters
 * delegate to the helper or BaseActivity, so they need onCreate to have run or the fragment to be
 * attached.
 */
package eu.pelravex.vas.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;

import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.DialogListener;
import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.style.Named;
import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.base.BaseController;
import eu.pelravex.vas.base.ContextHolder;
import eu.pelravex.vas.base.components.BaseHolder;
import eu.pelravex.vas.staticcontent.image.DrawableCache;
import eu.pelravex.vas.staticcontent.image.ImageCacheProvider;
import eu.pelravex.vas.style.ViewStyles;
import eu.pelravex.vas.style.WindowStyles;
import eu.pelravex.vas.ui.HasView;
import eu.pelravex.vas.ui.dialog.select.DialogHost;
import eu.pelravex.vas.utils.ResourceUtils;
import eu.pelravex.vas.windows.launch.WindowStarter;
import eu.pelravex.vas.windows.launch.WindowStarterProvider;

/**
 * Base fragment implementation. It applies style customization and forwards lifecycle callbacks to its FragmentHelper.
 *
 */
public abstract class BaseFragment extends ActivityAwareFragment implements DialogListener, Named, ContextHolder, BaseHolder, FragmentHost,
		ImageCacheProvider, HasView<View>, DialogHost, WindowStarterProvider {
	/**
	 * Created in onCreate through ensureHelper; until then it is null, so getWindowStarter,
	 * getDialogHost and getName fail if called earlier.
	 */
	private FragmentHelper helper;
	/**
	 * Built in onCreate; getStyleSheet and getSecondaryStyleSheet read the window and dialog
	 * styles from it.
	 */
	private WindowStyles styles;

	private void ensureHelper() {
		if (helper == null)
			helper = createFragmentHelper();
	}

	@Override
	public WindowStarter getWindowStarter() {
		return helper.getWindowStarter();
	}

	@Override
	public void refresh() {
		// Refresh is passed to the whole activity, and is ignored when no activity is attached.
		if (getBaseActivity() != null) {
			getBaseActivity().refresh();
		}
	}

	protected String getThemeName() {
		return "defaultTheme";
	}

	public StyleChildren getStyleSheet() {
		return styles.getWindowStyle();
	}

	@Override
	public AppContext getAppContext() {
		return getBaseActivity().getAppContext();
	}

	public StyleChildren getSecondaryStyleSheet() {
		return styles.getDialogStyle();
	}

	public FragmentHelper getFragmentHelper() {
		return helper;
	}

	@Override
	public Fragment getFragment() {
		return this;
	}

	public <T> T getComponent(Class<T> type) {
		return FragmentUtils.findComponent(this, type);
	}

	protected String getResourceText(int r) {
		return ResourceUtils.getPhrase(r, getAppContext(), getContext());
	}

	@Override
	public void startForResult(Intent windowIntent, int callbackId) {
		startActivityForResult(windowIntent, callbackId);
	}

	@Override
	public void initState(Bundle savedInstanceState) {

	}

	protected void applyStyle(View view) {
		ViewStyles.applyActionBar(getStyleSheet(), view);
	}

	@Override
	public void onDialogEvent(DialogEvent event, DialogFragment dialog) {
		getDialogHost().onDialogEvent(event, dialog);
	}

	/**
	 * Checks the first type, then each extra type, through FragmentUtils.requireComponent.
	 */
	protected void requireComponents(Class<?> type, Class<?>... types) {
		FragmentUtils.requireComponent(this, type);

		for (Class<?> c : types) {
			FragmentUtils.requireComponent(this, c);
		}
	}

	/**
	 * Returns the activity, which is null while the fragment is not attached.
	 */
	@Override
	public Context getContext() {
		return getActivity();
	}

	@Override
	public String getName() {
		return getFragmentHelper().getName();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// After super runs, the result also goes to the helper's windows controller, so windows
		// started through the helper receive it.
		getFragmentHelper().getWindowsController().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getCache() returns the activity's cache only when the fragment is added, otherwise
		// DrawableCache.EMPTY.
		styles = new WindowStyles(this, getAppContext(), getCache(), getThemeName());

		ensureHelper();
		// Helper state is restored from the bundle before initialization, and the same bundle,
		// null on first creation, is passed to initialize.
		helper.restoreState(savedInstanceState);
		helper.ensureInitialized();
		helper.initialize(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		helper.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		helper.onPause();
		super.onPause();
	}

	@Override
	public void onResume() {
		helper.onResume();
		super.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		helper.saveToBundle(outState);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStart() {
		helper.onStart();
		super.onStart();
	}

	@Override
	public void onStop() {
		helper.onStop();
		super.onStop();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Does not call super; it only applies the action-bar style from the window style sheet to
		// the view.
		applyStyle(view);
	}

	@Override
	public BaseController getBaseObject() {
		return getFragmentHelper();
	}

	protected FragmentHelper createFragmentHelper() {
		return new FragmentHelper(this);
	}

	@Override
	public void commitPendingFragments() {
	}

	@Override
	public DrawableCache getCache() {
		// While the fragment is not added there is no activity cache to use, so an empty cache is
		// returned.
		return isAdded() ? getBaseActivity().getCache() : DrawableCache.EMPTY;
	}

	@Override
	public DialogManager getDialogHost() {
		return helper.getDialogHost();
	}
}
