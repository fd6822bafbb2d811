/*
 * Completion callback for feature icon loading. If the fragment is still added, it hides the
 * action-bar spinner and invalidates the options menu, so the feature items are rebuilt with the
 * icons now in the cache.
 */
package eu.pelravex.vas.menu;

import eu.pelravex.vas.staticcontent.Refreshable;

/**
 * Refreshable hiding progress in action bar.
 * 
 * @composed 1 - 1 BaseMenuFragment
 */
class ProgressHideCallback implements Refreshable {

	final BaseMenuFragment fragment;

	ProgressHideCallback(BaseMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void refresh() {
		if (fragment.isAdded()) {
			fragment.getBaseActivity().setSupportProgressBarIndeterminateVisibility(false);
			fragment.getBaseActivity().invalidateOptionsMenu();
		}
	}
}
