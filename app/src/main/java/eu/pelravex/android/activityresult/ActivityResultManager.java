/*
 * Routes activity results to callbacks by string key. startForResult stores the callback and
 * launches under an int id mapped from the key. onActivityResult maps the id back and delivers the
 * result. A result that arrives with no callback is parked until registerCallback supplies one.
 */
package eu.pelravex.android.activityresult;

import android.content.Intent;

import eu.pelravex.android.IdMapper;
import eu.pelravex.android.lifecycle.StateRegistry;

import java.util.HashMap;
import java.util.Map;

public class ActivityResultManager implements ActivityResultListener, ResultRegistry {

	private Map<String, ResultCallback> callbacks;

	private Map<String, PendingResult> pending;

	private IdMapper<String> requestKeys;

	private ActivityLauncher launcher;

	public ActivityResultManager(ActivityLauncher launcher, StateRegistry registry) {
		callbacks = new HashMap<String, ResultCallback>(5);
		pending = new HashMap<String, PendingResult>(5);
		this.launcher = launcher;
		requestKeys = new IdMapper<String>(getClass().getName(), 0, registry);
	}

	@Override
	public void onActivityResult(int requestId, int resultCode, Intent data) {
		// Ids with no mapped key are ignored.
		String key = requestKeys.keyOf(requestId);
		if (key != null) {
			deliver(key, resultCode, data);
		}
	}

	@Override
	public void startForResult(String key, Intent intent, final ResultCallback callback) {
		// A later call with the same key replaces the stored callback.
		callbacks.put(key, callback);
		launcher.startForResult(intent, requestKeys.idOf(key));
	}

	@Override
	public void registerCallback(String requestKey, ResultCallback callback) {
		// A parked result is handed over at once and then dropped, so it reaches this callback
		// only once; otherwise the callback waits for onActivityResult.
		PendingResult pendingResult = pending.get(requestKey);
		if (pendingResult != null) {
			pendingResult.deliverTo(callback);
			pending.remove(requestKey);
		} else {
			callbacks.put(requestKey, callback);
		}
	}

	private static class PendingResult {

		private int resultCode;

		private Intent data;

		public PendingResult(int resultCode, Intent data) {
			this.resultCode = resultCode;
			this.data = data;
		}

		public void deliverTo(ResultCallback callback) {
			callback.onResult(resultCode, data);
		}
	}

	private void deliver(String requestKey, int resultCode, Intent data) {
		ResultCallback callback = callbacks.get(requestKey);
		if (callback != null) {
			callback.onResult(resultCode, data);
		} else {
			// A second result for the same key, arriving before a callback registers, replaces the
			// parked one.
			pending.put(requestKey, new PendingResult(resultCode, data));
		}
	}

}
