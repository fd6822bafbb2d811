package eu.pelravex.android.event;

/**
 * {@link Consumer}s can be subscribed here together with a {@link Filter} selecting the events they receive.
 */
public interface Source<E> {
	void subscribe(Filter<? super E> filter, Consumer<? super E> listener);

	/**
	 * The implementations here treat a null filter as matching every filter.
	 */
	void unsubscribe(Filter<? super E> filter, Consumer<? super E> consumer);
}
