/*
 * Builds one CachingLoader per result type. All of them share the same executor and event
 * handlers, but each gets the cache the CacheProvider returns for its type. Each new loader is
 * registered for state saving within a RestorableComponent created for this registry.
 */
package eu.pelravex.operations;

import eu.pelravex.android.Cache;
import eu.pelravex.android.lifecycle.RestorableComponent;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.event.EventHandler;
import eu.pelravex.operations.event.OperationCycle;

public class CachingLoaderRegistry<Query, Error> extends LoaderRegistry<Query, Object> {
	private OperationExecutor<Query, Error> executor;
	private EventHandler<Error, Query> errorEvent;
	private EventHandler<? super OperationCycle, ? super Query> cycleEvent;
	private CacheProvider<Query> cacheProvider;
	private StateRegistry lifecycle;

	public CachingLoaderRegistry(OperationExecutor<Query, Error> executor, EventHandler<Error, Query> errorEvent,
								 EventHandler<? super OperationCycle, ? super Query> cycleEvent, CacheProvider<Query> cacheProvider,
								 StateRegistry registry) {
		this.executor = executor;
		this.errorEvent = errorEvent;
		this.cycleEvent = cycleEvent;
		this.cacheProvider = cacheProvider;
		this.lifecycle = new RestorableComponent(registry, getClass().getName());
	}

	private <T> Cache<? super Query, T> findCached(Class<T> type) {
		return cacheProvider.cacheFor(type);
	}

	@Override
	protected <T> Loader<Query, T> createLoader(Class<T> type) {
		CachingLoader<Query, T, Error> loader = new CachingLoader<Query, T, Error>(findCached(type), executor, errorEvent,
				type, cycleEvent);
		// Uses the type's full class name as the state name. There is one entry per loader, since
		// LoaderRegistry creates at most one loader per type.
		lifecycle.register(type.getName(), loader);
		return loader;
	}
}
