package eu.pelravex.operations;

import eu.pelravex.android.Cache;

/**
 * For a given result type, returns one of available caches.
 */
public interface CacheProvider<Q> {
	<T> Cache<Q, T> cacheFor(Class<T> resultType);
}
