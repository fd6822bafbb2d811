package eu.pelravex.vas.localitems.loyalty;

import eu.pelravex.operations.ErrorListener;
import eu.pelravex.vas.windows.RefreshableWindow;

/**
 * Refreshes the given window once the operation is done.
 */
final class RefreshCallback implements ErrorListener<Void> {

	final RefreshableWindow target;

	RefreshCallback(RefreshableWindow target) {
		this.target = target;
	}

	@Override
	public void onDone(Void t) {
		target.refresh();
	}
	
}
