package eu.pelravex.operations;

/**
 * Delivers the value for a key to a consumer; ValueRequester adds re-requesting.
 */
public interface Requester<T, P> {
	/**
	 * Loads data for object {@link T} associated with given {@code key}.
	 */
	void request(Consumer<? super T> consumer, P key);
}
