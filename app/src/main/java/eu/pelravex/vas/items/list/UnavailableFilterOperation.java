/*
 * Requester decorator that forwards each request with a wrapped callback. Unavailable results fire
 * the listener and are dropped; every other result reaches the caller's consumer.
 */
package eu.pelravex.vas.items.list;

import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Requester;

class UnavailableFilterOperation<T extends UnavailableCheckable, P> implements Requester<T, P> {

	private FilterUnavailableListener onUnavailable;
	private Requester<? extends T, ? super P> operation;

	public UnavailableFilterOperation(FilterUnavailableListener onUnavailable, Requester<? extends T, ? super P> operation) {
		this.onUnavailable = onUnavailable;
		this.operation = operation;
	}

	/**
	 * Notify the listener if the implementation of {@link UnavailableCheckable} is unavailable or pass it to the {@link Consumer}
	 */
	void filterResult(T result, Consumer<? super T> consumer) {
		// An unavailable result never reaches the consumer, so the caller gets no callback for
		// that request.
		if (result.isUnavailable()) {
			onUnavailable.onFilterUnavailable();
		} else {
			consumer.accept(result);
		}
	}

	public Consumer<T> wrapCallback(Consumer<? super T> consumer) {
		// The raw cast lets the raw-typed callback stand in for Consumer<T>.
		return (Consumer) new UnavailableFilterCallback(this, consumer);
	}

	@Override
	public void request(Consumer<? super T> callback, P param) {
		// A fresh wrapper is made for each request, each holding that request's own callback.
		Consumer<T> wrapped = wrapCallback(callback);
		operation.request(wrapped, param);
	}
}
