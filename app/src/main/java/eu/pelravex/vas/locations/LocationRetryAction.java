/*
 * Defers a call to the owning selector's handleResult, passing the request code captured at
 * construction, and runs it through SafeRunnable's runTask.
 */
package eu.pelravex.vas.locations;

import eu.pelravex.vas.system.err.SafeRunnable;

class LocationRetryAction extends SafeRunnable {
	final LocationSelector owner;
	final int requestCode;

	LocationRetryAction(LocationSelector selector, int code) {
		owner = selector;
		requestCode = code;
	}

	@Override
	protected void runTask() {
		owner.handleResult(requestCode);
	}
}
