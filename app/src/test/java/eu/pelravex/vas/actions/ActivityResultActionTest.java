/*
 * Drives an ActivityResultAction through two open-and-answer rounds using a WindowStarter that
 * opens nothing and only records result callbacks by key. The test itself plays the window by
 * calling the stored callback with a result code. The action's present step and the shared
 * callback both append to one list, so its final content shows the order of events.
 */
package eu.pelravex.vas.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import eu.pelravex.android.activityresult.ResultCallback;
import eu.pelravex.operations.Callback;
import eu.pelravex.vas.windows.WindowDescriptor;
import eu.pelravex.vas.windows.launch.IntentHandler;
import eu.pelravex.vas.windows.launch.WindowStarter;

/** An action that opens a window (fill form, link account) stays pending until the window's result: OK succeeds, anything else fails. */
public class ActivityResultActionTest {
	private final List<String> outcome = new ArrayList<String>();
	/**
	 * Filled only through registerCallback; the test reads the callback back by key to deliver a
	 * result.
	 */
	private final Map<String, ResultCallback> results = new HashMap<String, ResultCallback>();

	/**
	 * startForResult and both startWindow calls do nothing, so present() is the only visible sign
	 * that the window was opened.
	 */
	private final WindowStarter windows = new WindowStarter() {
		@Override
		public void startForResult(String key, Intent intent, ResultCallback callback) {
		}

		@Override
		public void registerCallback(String key, ResultCallback callback) {
			results.put(key, callback);
		}

		@Override
		public void startWindow(String requestId, WindowDescriptor descriptor, IntentHandler resultHandler, ResultCallback callback) {
		}

		@Override
		public void startWindow(String requestId, WindowDescriptor descriptor, IntentHandler resultHandler, ResultCallback callback, String appContextId) {
		}
	};

	/**
	 * Shared by both rounds, so "done" and "failed" land in the same list as the "open" entries.
	 */
	private final Callback<Void, Void> callback = outcome(outcome);

	/** A callback that notes each outcome in the list: "done" on a result, "failed" on an error. */
	public static <R> Callback<R, Void> outcome(List<String> outcome) {
		return new Callback<R, Void>() {
			@Override
			public void accept(R data) {
				outcome.add("done");
			}

			@Override
			public void onError(Void error) {
				outcome.add("failed");
			}
		};
	}

	@Test
	public void windowResultEndsThePendingAction() {
		// The callback key joins the "form" name with the id 7, which is why the result is looked
		// up as "form7".
		ActivityResultAction<String> action = new ActivityResultAction<String>(callback, windows, 7, (name, state) -> { }, "form") {
			@Override
			protected void present(WindowStarter window, String params) {
				outcome.add("open " + params);
			}
		};

		action.enqueue("profile");
		// Between present and the result, isCancelled reports true; the OK result turns it false.
		assertTrue(action.isCancelled());
		results.get("form7").onResult(Activity.RESULT_OK, null);
		assertFalse(action.isCancelled());

		// The second round reuses key "form7", so a fresh enqueue works after an earlier result.
		action.enqueue("address");
		results.get("form7").onResult(Activity.RESULT_CANCELED, null);

		// RESULT_CANCELED counts as failure, like any code other than OK.
		assertEquals("[open profile, done, open address, failed]", outcome.toString());
	}
}
