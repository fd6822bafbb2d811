/*
 * Calls back once both marks are set, from whichever mark comes second; flags never reset, so
 * marking either again afterwards calls back again.
 */
package eu.pelravex.vas.ui;

public class ReadinessGate {
	private Callback callback;
	private boolean firstReady = false, secondReady = false;

	public interface Callback {
		void onReady();
	}

	public ReadinessGate(Callback callback) {
		this.callback = callback;
	}

	public void markFirstReady() {
		firstReady = true;
		if (secondReady) {
			callback.onReady();
		}
	}

	public void markSecondReady() {
		secondReady = true;
		if (firstReady) {
			callback.onReady();
		}
	}
}
