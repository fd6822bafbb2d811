/*
 * Consumer on a per-type results dispatcher that hands the second value of each action event to
 * the real operation. This completes the path from a ResultObserver back to the registered
 * handler.
 */
package eu.pelravex.vas.actions;

import eu.pelravex.android.event.Consumer;
import eu.pelravex.operations.Queue;

/**
 * Consumer passing the parameter of each action event to the operation.
 */
class ResultDispatcher implements Consumer {
    @SuppressWarnings("rawtypes")
    final ObservableActionRegistry owner;
    final Queue operation;

    ResultDispatcher(@SuppressWarnings("rawtypes") ObservableActionRegistry owner, Queue operation) {
        this.owner = owner;
        this.operation = operation;
    }

    @Override
    public void accept(Object event) {
        // Any event that is not an ActionEvent fails the cast with ClassCastException.
        deliver((ActionEvent) event);
    }

    @SuppressWarnings("unchecked")
    public void deliver(ActionEvent event) {
        operation.enqueue(event.getSecond());
    }
}
