package eu.pelravex.operations;

/**
 * Loader of some object {@link T} based on request queries of type {@link Q}.
 * For each query loader is responsible to deliver data to consumers.
 */
public interface Loader<Q, T> {
	/**
	 * Loads data for object {@link T} associated with given {@code key}.
	 */
	LoadHandle<T> load(Q key, Consumer<? super T> consumer);
}
