package eu.pelravex.vas.utils.collection;

/**
 * Simplified list-like interface.
 *
 * @param <T>
 *            type of returned objects
 */
public interface IndexedSource<T> {

	/**
	 * There is no size here, so callers must know the valid bounds.
	 */
	public T get(int index);
}
