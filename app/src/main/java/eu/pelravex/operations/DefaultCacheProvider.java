package eu.pelravex.operations;

import eu.pelravex.android.Cache;
import eu.pelravex.android.ComputingCache;
import eu.pelravex.android.ParcelableCache;

/**
 * Default cache provider used to cache results used for each result type.
 * Subclass to control cache construction.
 *
 */
public class DefaultCacheProvider<Q> extends ComputingCache implements CacheProvider<Q> {
	public DefaultCacheProvider(Cache cache) {
		super(cache);
	}

	/**
	 * Creates new cache to be used by loader when no one was created.
	 *
	 * @param <T> result type
	 * @return new cache
	 */
	protected <T> Cache<Q, T> newCache() {
		return new ParcelableCache<Q, T>();
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> Cache<Q, T> cacheFor(Class<T> resultType) {
		// The unchecked cast relies on the stored values being caches, as compute returns.
		return (Cache<Q, T>) get(resultType);
	}

	protected Cache<Q, ?> createCache(Class type) {
		return newCache();
	}

	@Override
	protected Object compute(Object key) {
		// The key is a result type; override createCache or newCache to choose caches per type.
		return createCache((Class) key);
	}
}
