/*
 * An event loader that splits a query's events between two handlers by a filter. It wraps the
 * given loader with the event source in an EventAwareLoader, replacing the caller's consumer and
 * handler with its own. Results go through the operation's deliver first.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.android.event.Filter;
import eu.pelravex.android.event.Source;
import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.EventAwareLoader;
import eu.pelravex.operations.EventLoader;
import eu.pelravex.operations.LoadHandle;
import eu.pelravex.operations.Loader;
import eu.pelravex.operations.event.EventHandler;
import eu.pelravex.operations.event.EventRecord;

/**
 * Events that pass the caller's filter go to the caller's handler, the others go on to the source's
 * next listener; results reach the consumer through the operation's deliver hook.
 */
class FilteringEventLoader<E, R> implements EventLoader<NetworkQuery, R, E> {
	private final EventFilteringOperation<E, ? super R> operation;
	private final EventAwareLoader<NetworkQuery, R, E> loader;

	FilteringEventLoader(EventFilteringOperation<E, ? super R> operation, Loader<NetworkQuery, R> loader,
			Source<? extends EventRecord<? extends NetworkQuery, ? extends E>> source) {
		this.operation = operation;
		this.loader = new EventAwareLoader<NetworkQuery, R, E>(loader, source);
	}

	@Override
	public LoadHandle<R> load(NetworkQuery query, final Consumer<? super R> consumer,
			final EventHandler<? super E, ? super NetworkQuery> eventHandler, final Filter<? super E> filter) {
		return loader.load(query, new Consumer<R>() {
			@Override
			public void accept(R result) {
				// Results pass through operation.deliver instead of reaching the consumer
				// directly, so the operation can act on each result first.
				operation.deliver(result, consumer);
			}
		}, new EventHandler<E, NetworkQuery>() {
			@Override
			public void handle(E event, LoadHandle handle, NetworkQuery q) {
				// A null filter sends every event to the caller's handler. Events the filter
				// rejects are not dropped but go to the operation's own handler.
				if (filter == null || filter.test(event)) {
					eventHandler.handle(event, handle, q);
				} else {
					operation.handler.handle(event, handle, q);
				}
			}
		}, filter);
	}
}
