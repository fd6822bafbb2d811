/*
 * Caches event loaders by result Class. On first request for a type, getEventLoader asks the
 * provider for a typed loader and hands it, with the shared source, to the subclass's
 * createLoader; later requests get the stored one. Subclasses also supply getLoader, which ofType
 * forwards to. Nothing here removes cache entries.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.android.event.Source;
import eu.pelravex.operations.EventLoader;
import eu.pelravex.operations.Loader;
import eu.pelravex.operations.LoaderProvider;
import eu.pelravex.operations.event.EventRecord;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one event-aware loader per result type, created on first use from the loader that the
 * provider gives for that type and from the shared event source.
 */
public abstract class OperationByTypeCache<E, R> {
	private final Source<? extends EventRecord<? extends NetworkQuery, ? extends E>> source;
	private final LoaderProvider<NetworkQuery, ? super R> loaderProvider;
	private final Map<Class<?>, EventLoader<NetworkQuery, ?, E>> loaders = new HashMap<Class<?>, EventLoader<NetworkQuery, ?, E>>();

	protected OperationByTypeCache(Source<? extends EventRecord<? extends NetworkQuery, ? extends E>> source,
			LoaderProvider<NetworkQuery, ? super R> loaderProvider) {
		this.source = source;
		this.loaderProvider = loaderProvider;
	}

	@SuppressWarnings("unchecked")
	public <T extends R> EventLoader<NetworkQuery, T, E> getEventLoader(Class<T> type) {
		// The cast holds because only this method fills the map, always keying a loader by the
		// type it was built for.
		EventLoader<NetworkQuery, T, E> loader = (EventLoader<NetworkQuery, T, E>) loaders.get(type);
		if (loader == null) {
			// The provider is typed "? super R", so it is viewed as a provider of Object to
			// request a loader of exactly T.
			Loader<NetworkQuery, T> typed = ((LoaderProvider<NetworkQuery, Object>) loaderProvider).getLoader(type);
			loader = createLoader(source, typed);
			loaders.put(type, loader);
		}
		return loader;
	}

	/**
	 * The loader for one result type, with the default filter and handler of this operation.
	 */
	public abstract <T extends R> Loader<NetworkQuery, T> getLoader(Class<T> type);

	public <T extends R> Loader<NetworkQuery, T> ofType(Class<T> type) {
		return getLoader(type);
	}

	protected abstract <Result extends R> EventLoader<NetworkQuery, Result, E> createLoader(
			Source<? extends EventRecord<? extends NetworkQuery, ? extends E>> source, Loader<NetworkQuery, Result> loader);
}
