/*
 * Reports a fragment's visits to the app-wide logger. On start the window is recorded as opened,
 * and on stop the visit is ended, both times with the helper's fragment host.
 */
package eu.pelravex.vas.fragments;

import eu.pelravex.android.lifecycle.LifecycleAdapter;
import eu.pelravex.vas.system.VasContext;

class HelperLifecycleListener extends LifecycleAdapter {
	final FragmentHelper helper;

	HelperLifecycleListener(FragmentHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onStart() {
		VasContext.getInstance().getLogger().onWindowOpened(helper.getFragmentHost());
	}

	@Override
	public void onStop() {
		VasContext.getInstance().getLogger().endVisit(helper.getFragmentHost());
	}
}
