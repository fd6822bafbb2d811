/*
 * Unpacks event records handed in by an event source and passes each record's event, operation and
 * query to a single handler. Both push and accept end in dispatch; push goes through route first.
 */
package eu.pelravex.operations.event;

import eu.pelravex.android.event.Consumer;
import eu.pelravex.android.event.Sink;

/**
 * Passes the received event records to the handler.
 */
public class EventDispatcher<Q, E> implements Consumer, Sink {
	private EventHandler<? super E, ? super Q> handler;

	public EventDispatcher(EventHandler<? super E, ? super Q> handler) {
		this.handler = handler;
	}

	public void dispatch(EventRecord<Q, E> event) {
		handler.handle(event.getEvent(), event.getOperation(), event.getQuery());
	}

	@Override
	public void push(Object t) {
		// The cast to EventRecord is checked at runtime, so a pushed object of another class
		// throws ClassCastException.
		route((EventRecord<Q, E>) t);
	}

	public void route(EventRecord<Q, E> event) {
		dispatch(event);
	}

	@Override
	public void accept(Object t) {
		dispatch((EventRecord<Q, E>) t);
	}
}
