/*
 * Error listener that refreshes the given target whenever the attached operation reports an error.
 */
package eu.pelravex.vas.localitems.loyalty;

import eu.pelravex.operations.ErrorListener;
import eu.pelravex.vas.windows.Refreshable;

final class RefreshCallback implements ErrorListener<Void> {

	final Refreshable target;

	RefreshCallback(Refreshable target) {
		this.target = target;
	}

	@Override
	public void onError(Void t) {
		target.refresh();
	}
	
}
