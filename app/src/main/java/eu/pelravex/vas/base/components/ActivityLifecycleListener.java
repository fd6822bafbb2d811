/*
 * Logs window entry on start, with the controller's component host and app-context id, and window
 * exit on stop, through the VasContext logger.
 */
package eu.pelravex.vas.base.components;

import eu.pelravex.android.lifecycle.LifecycleAdapter;
import eu.pelravex.vas.system.VasContext;

/**
 * Simple listener observed by activity controller.
 * Responsible for logging activity events.
 */
class ActivityLifecycleListener extends LifecycleAdapter {
	final ActivityController owner;

	ActivityLifecycleListener(final ActivityController owner) {
		this.owner = owner;
	}

	@Override
	public void onStart() {
		// The context id comes from the owner's current AppContext, read at each start.
		VasContext.getInstance().getLogger()
			.onWindowEntered(owner.getComponentHost(), owner.getAppContext().getContextId());
	}

	@Override
	public void onStop() {
		VasContext.getInstance().getLogger()
			.onWindowLeft(owner.getComponentHost());
	}
}
