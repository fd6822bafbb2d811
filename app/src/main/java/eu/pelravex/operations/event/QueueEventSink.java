package eu.pelravex.operations.event;

import eu.pelravex.android.event.Sink;
import eu.pelravex.operations.LoadHandle;

/**
 * Pushes the received events, together with their query and operation, to a
 * sink for further processing.
 */
public class QueueEventSink<Q, E> implements EventHandler<E, Q> {
	private Sink<EventRecord<Q, E>> queue;

	public QueueEventSink(Sink<EventRecord<Q, E>> queue) {
		this.queue = queue;
	}

	@Override
	public void handle(E event, LoadHandle operation, Q query) {
		// Query and operation travel with the event, so EventDispatcher can later call its handler
		// with all three.
		queue.push(new EventRecord<Q, E>(query, operation, event));
	}
}
