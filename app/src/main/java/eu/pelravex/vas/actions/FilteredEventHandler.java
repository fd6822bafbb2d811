/*
 * Filter accepting an operation message only when its envelope key matches and its target equals
 * the expected operation.
 */
package eu.pelravex.vas.actions;

import eu.pelravex.operations.Queue;
import eu.pelravex.operations.event.OperationMessage;

class FilteredEventHandler extends ResultEventHandler {
    @SuppressWarnings("rawtypes")
    final ObservableActionRegistry owner;
    final Queue expected;

    FilteredEventHandler(@SuppressWarnings("rawtypes") ObservableActionRegistry owner, Object key, Queue expected) {
        super(key);
        this.owner = owner;
        this.expected = expected;
    }

    @Override
    public boolean test(Object event) {
        return matchesEvent((OperationMessage) event);
    }

    public boolean matchesEvent(OperationMessage message) {
        // The key check from ResultEventHandler runs first, so a message for another type is
        // rejected before its target is compared.
        return super.test(message) && message.getTarget().equals(expected);
    }
}
