/*
 * Takes operation messages from an action's original event source and has the owning registry wrap
 * their envelope in a new message addressed to the target operation, then push it to the stored
 * dispatcher.
 */
package eu.pelravex.vas.actions;

import eu.pelravex.android.event.Consumer;
import eu.pelravex.android.event.SimpleDispatcher;
import eu.pelravex.operations.Queue;
import eu.pelravex.operations.event.OperationMessage;

/**
 * Updates event source to match target operation.
 */
class EventForwarder implements Consumer {
    @SuppressWarnings("rawtypes")
    final ObservableActionRegistry owner;
    @SuppressWarnings("rawtypes")
    final SimpleDispatcher source;
    final Queue target;

    @SuppressWarnings("rawtypes")
    EventForwarder(ObservableActionRegistry owner, SimpleDispatcher source, Queue target) {
        this.owner = owner;
        this.source = source;
        this.target = target;
    }

    @Override
    public void accept(Object event) {
        // Any event that is not an OperationMessage fails the cast with ClassCastException.
        forward((OperationMessage) event);
    }

    @SuppressWarnings("unchecked")
    public void forward(OperationMessage event) {
        owner.dispatchEvent(event.getEnvelope(), source, target);
    }
}
