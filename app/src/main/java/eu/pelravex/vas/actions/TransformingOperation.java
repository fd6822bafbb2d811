/*
 * Operation that maps its input synchronously and reports the mapped value as success to its
 * callback.
 */
package eu.pelravex.vas.actions;

import eu.pelravex.operations.Callback;

public abstract class TransformingOperation<P, T, E> extends CallbackAction<P, T, E> {

	protected TransformingOperation(Callback<? super T, ? super E> callback) {
		super(callback);
	}

	@Override
	public void enqueue(P data) {
		// The callback runs on the calling thread before enqueue returns; an exception from
		// transform propagates to the caller.
		onSuccess(transform(data));
	}

	@Override
	public boolean isCancelled() {
		// Never cancelled, so a registry always passes it the data.
		return false;
	}

	protected abstract T transform(P data);

}
