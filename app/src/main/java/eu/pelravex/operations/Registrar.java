/*
 * Subscribes or unsubscribes a listener against an operation message source and a delivery queue.
 */
package eu.pelravex.operations;

import eu.pelravex.android.event.Source;
import eu.pelravex.operations.event.OperationMessage;

public interface Registrar<Type, P> {
	void subscribe(Type listener, Queue<? extends P> queue, Source<OperationMessage<Type>> source);
	void unsubscribe(Type listener, Queue<? extends P> queue, Source<OperationMessage<Type>> source);
}
