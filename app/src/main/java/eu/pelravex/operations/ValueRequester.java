package eu.pelravex.operations;

/**
 * Simple interface for requesting some value.
 */
public interface ValueRequester<T, P> extends Requester<T, P> {
	/**
	 * Requests the value again for the last requested query and delivers it to the given consumer.
	 *
	 * @param consumer a callback listening for result updates
	 */
	void request(Consumer<? super T> consumer);
}
