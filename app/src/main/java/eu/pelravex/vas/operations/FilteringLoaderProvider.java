/*
 * Turns an EventFilteringOperation into a LoaderProvider. Each typed loader forwards its loads to
 * the operation's event loader for that type.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.LoadHandle;
import eu.pelravex.operations.Loader;
import eu.pelravex.operations.LoaderProvider;

/**
 * Loaders of an EventFilteringOperation that pass its own filter and default handler with every
 * load.
 */
class FilteringLoaderProvider<E, R> implements LoaderProvider<NetworkQuery, R> {
	private final EventFilteringOperation<E, R> operation;

	FilteringLoaderProvider(EventFilteringOperation<E, R> operation) {
		this.operation = operation;
	}

	@Override
	public <T extends R> Loader<NetworkQuery, T> getLoader(final Class<T> type) {
		return new Loader<NetworkQuery, T>() {
			@Override
			public LoadHandle<T> load(NetworkQuery query, Consumer<? super T> consumer) {
				// The event loader, handler and filter are read from the operation on each load,
				// not when the typed loader was made.
				return operation.getEventLoader(type).load(query, consumer, operation.handler, operation.filter);
			}
		};
	}
}
