/*
 * Keeps one cancellable operation per parameter, creating operations through a factory and turning
 * their outcomes into messages. enqueue finds the pending operation whose parameter equals the
 * data, or creates one, and passes the data on unless the operation reports cancelled. Each
 * operation's callback removes the operation from the map and pushes a registration or
 * cancellation message with the parameter and event type. The pending parameters are saved as
 * state and restored by recreating their operations without running them.
 */
package eu.pelravex.vas.actions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import eu.pelravex.android.event.Sink;
import eu.pelravex.android.lifecycle.Restorable;
import eu.pelravex.android.utils.ObjectUtils;
import eu.pelravex.operations.Callback;
import eu.pelravex.operations.Queue;
import eu.pelravex.operations.event.OperationMessage;

/**
 * @param <T> Callback item type
 * @param <E> Callback error type
 * @param <Type> type tag of the emitted {@link OperationMessage}s
 * @param <P> Operation parameter/filter type
 */
public class OperationRegistry<Type, P, T, E> implements Restorable, Queue<P> {

	/**
	 * Keyed by operation and kept in insertion order; each entry lives until its operation reports
	 * a result or an error.
	 */
	private Map<CancellableOperation<? super P>, P> operations = new LinkedHashMap<CancellableOperation<? super P>, P>();
	private ActionOperationFactory<? super P, ? extends T, ? extends E> factory;
	private Sink<OperationMessage<Type>> listener;
	private Type eventType;

	public OperationRegistry(ActionOperationFactory<? super P, ? extends T, ? extends E> factory,
			Sink<OperationMessage<Type>> listener, Type event) {
		this.factory = factory;
		this.listener = listener;
		this.eventType = event;
	}

	/**
	 * Attached after creation because the factory may call back before returning the operation;
	 * the operation is registered first, so the outcome that attachOperation replays removes it.
	 */
	private CancellableOperation<? super P> createOperation(P data, int requestCode) {
		RegistryCallback callback = new RegistryCallback(data);
		CancellableOperation<? super P> op = factory.createOperation(callback, requestCode);
		operations.put(op, data);
		callback.attachOperation(op);
		return op;
	}

	private void dispatch(P data, CancellableOperation<? super P> op) {
		// Cancelled operations are not given the data; a DialogGuardedAction counts as cancelled
		// while it runs.
		if (!op.isCancelled()) {
			op.enqueue(data);
		}
	}

	public Collection<P> getValues() {
		// Returns a copy, so the saved list does not change as operations complete.
		return new ArrayList<P>(operations.values());
	}

	@Override
	public void enqueue(P data) {
		// i counts the entries before a match; with no match it equals the number of pending
		// operations, so two pending entries make a new one get request code 2.
		int i = 0;
		CancellableOperation<? super P> op = null;
		for (Map.Entry<CancellableOperation<? super P>, P> pair : operations.entrySet()) {
			// Null-safe, so a null parameter can match a pending null parameter.
			if (ObjectUtils.equalsNullSafe(data, pair.getValue())) {
				op = pair.getKey();
				break;
			}

			i++;
		}

		dispatch(data, op == null ? createOperation(data, i) : op);
	}

	public void registerAll(Collection<P> operations) {
		// Request codes run 0 to n-1 in iteration order; equal parameters each get their own
		// operation.
		int i = 0;

		for (P op : operations) {
			createOperation(op, i);
			i++;
		}
	}

	@Override
	public void restore(Object state) {
		// Recreates the saved operations without enqueuing them; they run once enqueue is called
		// with an equal parameter.
		registerAll((Collection<P>) state);
	}

	@Override
	public Object save() {
		return getValues();
	}

	/**
	 * Callback for one operation; it buffers an outcome that arrives before its operation is
	 * attached.
	 */
	private class RegistryCallback implements Callback<T, E> {

		private P param;

		private T result;
		private E error;

		private CancellableOperation<? super P> operation;

		private RegistryCallback(P param) {
			this.param = param;
		}

		private void clearPending() {
			result = null;
			error = null;
		}

		private void completeWith(OperationMessage<Type> msg) {
			// Removed before the message is pushed, so the listener sees the registry without this
			// operation.
			operations.remove(operation);
			listener.push(msg);
			// Clears the buffered values so a later attach replays nothing.
			clearPending();
		}

		// results delivered before the operation was attached are replayed here
		private void attachOperation(CancellableOperation<? super P> op) {
			this.operation = op;

			// When both were buffered, the error wins; a null result or error leaves nothing to
			// replay.
			if (error != null) {
				emitError(error);
			} else if (result != null) {
				emitResult(result);
			}
		}

		private void emitError(E err) {
			completeWith(OperationMessage.createCancellation(OperationRegistry.this, err, param, eventType));
		}

		private void emitResult(T res) {
			completeWith(OperationMessage.createRegistration(OperationRegistry.this, res, param, eventType));
		}

		@Override
		public void accept(T result) {
			// A second value arriving before the attach overwrites the first one buffered.
			if (operation == null) {
				this.result = result;
			} else {
				emitResult(result);
			}
		}

		@Override
		public void onError(E error) {
			if (operation == null) {
				this.error = error;
			} else {
				emitError(error);
			}
		}

	}
}
