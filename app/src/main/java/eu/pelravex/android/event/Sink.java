package eu.pelravex.android.event;

/**
 * Allows sending events to subscribed consumers.
 */
public interface Sink<E> {
	/**
	 * In the dispatchers here, delivery to subscribers finishes before push returns.
	 */
	void push(E event);
}
