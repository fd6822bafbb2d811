/*
 * Wraps another NetworkQuery loader. Each load builds a consumer that remembers the query and the
 * handle the inner loader returns, and routes every result it receives through the overridable
 * deliver. By default deliver only passes the result on, so subclasses can change delivery without
 * touching loading.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.LoadHandle;
import eu.pelravex.operations.Loader;

/**
 * Loads through another loader and hands each result to deliver, together with its query and
 * load handle, before it reaches the consumer.
 */
public abstract class DelegatingQueryOperation<R> implements Loader<NetworkQuery, R> {
	private final Loader<? super NetworkQuery, R> loader;

	protected DelegatingQueryOperation(Loader<? super NetworkQuery, R> loader) {
		this.loader = loader;
	}

	@Override
	public LoadHandle<R> load(NetworkQuery query, Consumer<? super R> consumer) {
		DeliveringConsumer delivering = new DeliveringConsumer(query, consumer);
		// The handle is set only after the inner load returns; a result delivered during that call
		// reaches deliver with a null handle.
		delivering.handle = loader.load(query, delivering);
		return delivering.handle;
	}

	protected void deliver(R result, Consumer<? super R> callback, NetworkQuery param, LoadHandle loadHandle) {
		callback.accept(result);
	}

	private class DeliveringConsumer implements Consumer<R> {
		private final NetworkQuery query;
		private final Consumer<? super R> consumer;
		private LoadHandle<R> handle;

		DeliveringConsumer(NetworkQuery query, Consumer<? super R> consumer) {
			this.query = query;
			this.consumer = consumer;
		}

		@Override
		public void accept(R result) {
			deliver(result, consumer, query, handle);
		}
	}
}
