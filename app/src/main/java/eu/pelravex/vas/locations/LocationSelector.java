/*
 * Opens the location selection activity and reports its outcome to a SelectionListener. The
 * constructor registers this object with the window starter under a key built from the given code,
 * and run launches the activity under that same key. onResult does not call the listener itself:
 * it posts a LocationRetryAction, holding this selector and the result code, to the main thread.
 * handleResult turns a result code into onConfirmed or onCancel.
 */
package eu.pelravex.vas.locations;

import android.app.Activity;
import android.content.Intent;

import eu.pelravex.android.activityresult.ResultCallback;
import eu.pelravex.operations.Deliverable;
import eu.pelravex.vas.async.UiThreadExecutor;
import eu.pelravex.vas.windows.VasWindows;
import eu.pelravex.vas.windows.launch.WindowStarter;

public class LocationSelector implements ResultCallback, Deliverable {
	private final WindowStarter windowManager;
	private SelectionListener listener;
	private final String requestKey;

	public LocationSelector(WindowStarter windowManager,
			SelectionListener listener, String code) {
		this.windowManager = windowManager;
		this.listener = listener;
		// The code is appended to the fixed prefix, so selectors built with different codes
		// register under different keys; for example, code "2" gives
		// SHOW_LOCATION.INTENT_REQUEST_CODE2.
		requestKey = "SHOW_LOCATION.INTENT_REQUEST_CODE" + code;
		windowManager.registerCallback(requestKey, this);
	}

	final void handleResult(int resultCode) {
		// Only RESULT_OK confirms; RESULT_CANCELED and any other code are reported as a cancel.
		if (resultCode == Activity.RESULT_OK) {
			listener.onConfirmed();
		} else {
			listener.onCancel();
		}
	}

	@Override
	public void run() {
		windowManager.startWindow(requestKey,
				VasWindows.Activities.LOCATION_SELECTION, null, this);
	}

	@Override
	public void onResult(final int resultCode, final Intent data) {
		UiThreadExecutor.postOnMainThread(new LocationRetryAction(this,
				resultCode));
	}

	public static interface SelectionListener extends LocationCallback {
		void onCancel();
	}
}
