package eu.pelravex.operations;

import eu.pelravex.android.event.Filter;
import eu.pelravex.operations.event.EventHandler;

/**
 * Loads data for operation of type {@code Q}, passing its events to the given handler. Returned
 * handle can be used to start loading value.
 */
public interface EventLoader<Q, T, E> {
	/**
	 * In EventAwareLoader, a null filter passes every event for the query.
	 */
	LoadHandle<T> load(Q query, Consumer<? super T> consumer, EventHandler<? super E, ? super Q> eventHandler,
					   Filter<? super E> filter);
}
