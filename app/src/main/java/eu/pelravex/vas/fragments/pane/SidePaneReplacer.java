/*
 * Puts detail fragments into a pane container and keeps that container's visibility in step with
 * the fragment under the last opened tag. attach must run first. It registers with the activity's
 * controller so save and restore carry the tag. It picks next_fragment_container when the layout
 * has one and fragment_container otherwise, and reshows a fragment still found under the tag. Each
 * back-stack change then shows or hides the container to match that fragment.
 */
package eu.pelravex.vas.fragments.pane;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import eu.pelravex.android.lifecycle.Restorable;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.utils.DeviceUtils;

public class SidePaneReplacer implements FragmentManager.OnBackStackChangedListener, Restorable {
	private static final int nextContainerId = AppResourceIds.IdRes.next_fragment_container;
	private static final int containerId = AppResourceIds.IdRes.fragment_container;
	protected enum FragmentAction {
		SHOW, HIDE
	}
	private BaseActivity activity;
	private View container;
	private String tag;

	public SidePaneReplacer(BaseActivity activity) {
		this.activity = activity;
		this.activity.getSupportFragmentManager().addOnBackStackChangedListener(this);
	}

	private void hideFragment(Fragment fragment, FragmentTransaction transaction) {
		transaction.hide(fragment);
		setContainerVisible(false);
	}

	private void showFragment(Fragment fragment, FragmentTransaction transaction, Fragment replacedFragment) {
		if (!container.isShown()) {
			transaction.show(fragment);
			if (canReplace(replacedFragment)) {
				transaction.show(replacedFragment);
			}
			setContainerVisible(true);
		}
	}

	private void hideContainerFragment(FragmentTransaction transaction) {
		Fragment f = getFragmentManager().findFragmentById(containerId);
		if (canReplace(f)) {
			transaction.hide(f);
		}
		hideFromBackStack();
	}

	private void performAction(FragmentAction action) {
		Fragment fragment = findCurrentFragment();
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		Fragment f = null;
		// Only with a separate pane container is the main container's fragment looked up, so that
		// showFragment can reshow it.
		if (!isUsingMainContainer()) {
			f = getFragmentManager().findFragmentById(containerId);
		}
		if (fragment != null) {
			switch (action) {
				case SHOW:
					showFragment(fragment, transaction, f);
					break;
				case HIDE:
					hideFragment(fragment, transaction);
				default:
					break;
			}
		}
		// Executes the commit at once instead of later, so callers see the shown or hidden
		// fragment when this returns.
		transaction.commit();
		getFragmentManager().executePendingTransactions();
	}

	private void setContainerVisible(boolean visible) {
		if (visible) {
			container.setVisibility(View.VISIBLE);
			onShow();
		} else {
			// A single-container layout never hides its only container; only a separate pane
			// container goes GONE.
			container.setVisibility(isUsingMainContainer() ? View.VISIBLE : View.GONE);
			onHide();
		}
	}

	protected void onShow() {
	}

	protected void onHide() {

	}

	protected void openFragment(Fragment fragment, String tag, boolean backstack) {
		// The tag is set first, so checks in hideContainerFragment use the new tag: an earlier
		// entry under it is popped, and a main fragment with that tag stays visible.
		this.tag = tag;
		FragmentTransaction fTransaction = getFragmentManager().beginTransaction();
		hideContainerFragment(fTransaction);
		// Example: with only fragment_container and a fragment already in it, the new fragment
		// replaces it. With next_fragment_container, or an empty main container, it is added.
		boolean replacing = isUsingMainContainer() && getFragmentManager().findFragmentById(containerId) != null;
		if (replacing) {
			fTransaction.replace(container.getId(), fragment, tag);
		} else {
			fTransaction.add(container.getId(), fragment, tag);
		}
		if (backstack) {
			fTransaction.addToBackStack(tag);
		} else {
			// Without a back-stack entry no back-stack change fires, so the container is made
			// visible here.
			setContainerVisible(true);
		}
		fTransaction.commit();
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	protected FragmentManager getFragmentManager() {
		return activity.getSupportFragmentManager();
	}

	protected boolean isTablet() {
		return DeviceUtils.isTablet(getActivity());
	}

	@Override
	public void restore(Object restored) {
		setTag((String) restored);
	}

	protected BaseActivity getActivity() {
		return activity;
	}

	protected boolean isUsingMainContainer() {
		return container.getId() == containerId;
	}

	public void attach() {
		activity.getController().register(getClass().getName(), this);
		View nextContainer = activity.findViewById(nextContainerId);
		container = nextContainer == null ? activity.findViewById(containerId) : nextContainer;
		if (findCurrentFragment() != null)
			performAction(FragmentAction.SHOW);
	}

	public String getTag() {
		return tag;
	}

	private boolean canReplace(Fragment fragment) {
		// Never true on tablets, so the main fragment stays visible beside the pane there.
		return fragment != null && !fragment.getTag().equals(tag) && !DeviceUtils.isTablet(getActivity());
	}

	private Fragment findCurrentFragment() {
		return activity.getSupportFragmentManager().findFragmentByTag(tag);
	}

	protected void show() {
		performAction(FragmentAction.SHOW);
	}

	protected void hideFromBackStack() {
		Fragment current = findCurrentFragment();
		if (current != null) {
			getFragmentManager().popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}
	}

	protected void hide() {
		performAction(FragmentAction.HIDE);
	}

	@Override
	public final void onBackStackChanged() {
		Fragment currentFragment = findCurrentFragment();
		// Hides the container when the tagged fragment was popped or is hidden.
		setContainerVisible(currentFragment != null && currentFragment.isVisible());
	}

	@Override
	public Object save() {
		return getTag();
	}
}
