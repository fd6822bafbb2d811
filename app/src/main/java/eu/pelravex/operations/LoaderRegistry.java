/*
 * Creates a loader for a result type on its first request and returns that same instance for every
 * later request with the same Class.
 */
package eu.pelravex.operations;

import java.util.HashMap;
import java.util.Map;

public abstract class LoaderRegistry<Q, R> implements LoaderProvider<Q, R> {
	private Map<Class, Loader<Q, ?>> loaders = new HashMap<Class, Loader<Q, ?>>();

	@SuppressWarnings("unchecked")
	private <T> Loader<Q, T> findCached(Class<T> type) {
		return (Loader<Q, T>) loaders.get(type);
	}

	@Override
	public <T extends R> Loader<Q, T> getLoader(Class<T> type) {
		Loader<Q, T> loader = findCached(type);
		if (loader == null) {
			loader = createLoader(type);
			// Cached by exact Class, so a subclass type gets its own loader.
			loaders.put(type, loader);
		}
		return loader;
	}

	/** Factory method to create loader for given type. */
	protected abstract <T extends R> Loader<Q, T> createLoader(Class<T> type);
}
