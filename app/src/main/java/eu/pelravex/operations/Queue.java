package eu.pelravex.operations;

/**
 * Anything implementing this interface can be used as delivery queue, enqueueing
 * some objects.
 */
public interface Queue<T> {
	/**
	 * Enqueue operation. Can enqueue or run depending on it's activity.
	 *
	 * @param deliverable operation
	 */
	void enqueue(T deliverable);
}
