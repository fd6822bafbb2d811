package eu.pelravex.vas.utils.collection;

/**
 * Return element index from some list-like collection
 *
 *
 * @param <T>
 *            element type
 */
public interface Indexer<T> {

	/**
	 * @param toFind
	 *            element to find
	 *
	 * @return index of given object or -1 if not found
	 */
	public int indexOf(T toFind);
}
