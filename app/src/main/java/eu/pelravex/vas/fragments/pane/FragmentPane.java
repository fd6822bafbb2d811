/*
 * Opens detail fragments in the side pane by tag. showDetails reuses a fragment already added
 * under the tag, passes it to the optional callback and shows the pane. Otherwise it opens the
 * given fragment with a back-stack entry named by the tag, which removeFragment can later pop.
 */
package eu.pelravex.vas.fragments.pane;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.fragments.BaseFragment;

public class FragmentPane<DF extends BaseFragment> extends SidePaneReplacer {
	public FragmentPane(BaseActivity baseActivity) {
		super(baseActivity);
	}

	private void addFragment(DF detailsFragment, String tag, boolean backstack) {
		openFragment(detailsFragment, tag, backstack);
	}

	public final void showDetails(DF detailsFragment, String tag, PaneCallback<DF> callback) {
		// When a fragment is reused, the passed one is discarded, so new data must go through the
		// callback.
		DF fragment = (DF) getFragmentManager().findFragmentByTag(tag);
		if (fragment != null && fragment.isAdded()) {
			if (callback != null) {
				callback.onFragmentReady(fragment);
			}
			show();
		} else {
			addFragment(detailsFragment, tag, true);
		}
	}

	/**
	 * Pops the back-stack entry opened under this tag and every entry above it. Does nothing when
	 * no fragment has this tag.
	 */
	public void removeFragment(String tag) {
		Fragment f = getFragmentManager().findFragmentByTag(tag);
		if (f != null) {
			getFragmentManager().popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}
	}
}
