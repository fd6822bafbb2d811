/*
 * Turns the sync service's outcome reports and auth results into UI reactions. onSuccess starts
 * the feedback. onFailure shows an error toast and refreshes the navigator. onUnknown shows a
 * success toast and refreshes. onCancelled runs the operations Deliverable. start must be called
 * before any auth result arrives, since onSyncResult uses the sync trigger stored there.
 */
package eu.pelravex.vas.localitems.sync;

import android.widget.Toast;

import eu.pelravex.android.event.Consumer;
import eu.pelravex.android.event.Source;
import eu.pelravex.operations.Deliverable;
import eu.pelravex.operations.event.OperationMessage;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.actions.ResultEventHandler;
import eu.pelravex.vas.base.Refreshable;
import eu.pelravex.vas.sync.Synchronizable;
import eu.pelravex.vas.sync.service.SyncServiceListener;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.ui.Startable;

public class SyncResultHandler implements Consumer, SyncServiceListener {

	/**
	 * Subscription is made with a handler built for result code 401, shared by all instances.
	 */
	private static final ResultEventHandler<Integer> AUTH_ERROR_KEY = new ResultEventHandler<Integer>(401);

	private Source<OperationMessage<Integer>> lifecycleEvents;
	private Startable feedback;

	private Synchronizable syncCallback;
	private Refreshable navigator;
	private Deliverable operations;

	public SyncResultHandler(Source<OperationMessage<Integer>> lifecycleEvents, Startable feedback, Refreshable navigator,
			Deliverable operations) {
		this.lifecycleEvents = lifecycleEvents;
		this.feedback = feedback;
		this.navigator = navigator;
		this.operations = operations;
	}

	/**
	 * Both error paths end by refreshing the navigator, the same way the success toast path does.
	 */
	private void showErrorAndFinish() {
		Toast.makeText(VasContext.getInstance(), AppResourceIds.StringIds.synchronization_error, Toast.LENGTH_LONG).show();
		finish();
	}

	private void finish() {
		navigator.refresh();
	}

	@Override
	public void onSuccess() {
		feedback.start();
	}

	public void onSyncResult(OperationMessage<Integer> message) {
		// Registration messages restart the sync through the trigger set in start. Any other
		// message shows the error toast and refreshes the navigator.
		if (message.getEnvelope().isRegistration()) {
			syncCallback.sync();
		} else {
			showErrorAndFinish();
		}
	}

	public void start(Synchronizable syncCallback) {
		this.syncCallback = syncCallback;
		// Subscribing after storing the trigger ensures onSyncResult never sees a null trigger.
		lifecycleEvents.subscribe(AUTH_ERROR_KEY, this);
	}

	@Override
	public void onFailure(Exception e) {
		showErrorAndFinish();
	}

	@Override
	public void onCancelled() {
		operations.run();
	}

	@Override
	public void onUnknown() {
		Toast.makeText(VasContext.getInstance(), AppResourceIds.StringIds.synchronization_success, Toast.LENGTH_SHORT).show();
		finish();
	}

	@Override
	public void accept(Object t) {
		// The unchecked cast assumes every message from the subscribed source carries an Integer
		// payload.
		onSyncResult((OperationMessage<Integer>) t);
	}

}
