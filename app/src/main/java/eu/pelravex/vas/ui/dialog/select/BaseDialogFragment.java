/*
 * Base class for the app's dialog fragments. When attached it finds the hosting BaseActivity, and
 * in onCreate it resolves the dialogTheme style. It applies the cancel settings that subclasses
 * choose through isCancelable and shouldCancelOnTouchOutside. Attachment must come before
 * onCreate, because style resolution reads the app context and cache through the activity.
 */
package eu.pelravex.vas.ui.dialog.select;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import eu.pelravex.android.dialog.EventDialogFragment;
import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.base.ContextHolder;
import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.fragments.FragmentUtils;
import eu.pelravex.vas.style.StyleResolver;
import eu.pelravex.vas.windows.NamedWindow;

public class BaseDialogFragment extends EventDialogFragment implements ContextHolder, NamedWindow {

	private StyleChildren style;
	private BaseActivity activity;

	@Override
	public AppContext getAppContext() {
		return getBaseActivity().getAppContext();
	}

	@Override
	public Context getContext() {
		return getActivity();
	}

	@Override
	public String getWindowName() {
		return null;
	}

	@Override
	public boolean isCancelable() {
		return false;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// getDialog() is null when the fragment is not shown as a dialog, so the touch-outside
		// setting is applied only when a dialog exists.
		if (getDialog() != null)
			getDialog().setCanceledOnTouchOutside(shouldCancelOnTouchOutside());
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = FragmentUtils.findComponent(this, BaseActivity.class);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		style = new StyleResolver(this, getAppContext(), getBaseActivity().getCache()).getStyle("dialogTheme");
		// Copies the subclass's isCancelable answer into the fragment's own cancelable state.
		setCancelable(isCancelable());
	}

	protected boolean shouldCancelOnTouchOutside() {
		return false;
	}

	protected BaseActivity getBaseActivity() {
		return activity;
	}

	public StyleChildren getStyle() {
		return style;
	}

}
