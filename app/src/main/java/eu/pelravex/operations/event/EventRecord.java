/*
 * Bundles one event with the query and operation it belongs to, as QueueEventSink builds it and
 * EventDispatcher unpacks it.
 */
package eu.pelravex.operations.event;

import eu.pelravex.operations.LoadHandle;

public class EventRecord<Q, E> extends QueryContext<Q> {
	private E event;

	public EventRecord(Q query, LoadHandle operation, E event) {
		super(query, operation);
		this.event = event;
	}

	public E getEvent() {
		return event;
	}
}
