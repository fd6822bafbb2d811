/*
 * Remembers the operation queue subscribed under HTTP 401 and enqueues it again when run is
 * called. ActivityController subscribes it to its window-result listener and exposes it as a
 * Deliverable through initActions.
 */
package eu.pelravex.vas.base.components;

import java.net.HttpURLConnection;

import eu.pelravex.android.event.Source;
import eu.pelravex.operations.Deliverable;
import eu.pelravex.operations.Queue;
import eu.pelravex.operations.Registrar;
import eu.pelravex.operations.event.OperationMessage;

/*package*/ class UnauthorizedOperationHandler implements Deliverable, Registrar<Integer, Integer> {
	private Queue<? extends Integer> pendingOperation;

	@Override
	public void run() {
		if (pendingOperation != null) {
			// The queue is kept after enqueuing, so each later run enqueues it again.
			pendingOperation.enqueue(null);
		}
	}

	@Override
	public void subscribe(Integer key,
	                      Queue<? extends Integer> operation,
	                      Source<OperationMessage<Integer>> source) {
		// Keys other than 401 are ignored, and a later 401 subscription replaces the stored queue.
		if (key == HttpURLConnection.HTTP_UNAUTHORIZED) {
			pendingOperation = operation;
		}
	}

	/**
	 * Does nothing, so the stored queue stays after unsubscription.
	 */
	@Override
	public void unsubscribe(Integer key, Queue<? extends Integer> operation,
	                                Source<OperationMessage<Integer>> source) {

	}
}
