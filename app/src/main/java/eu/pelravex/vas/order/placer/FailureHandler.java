/*
 * Event handler that ignores the failure reason, the load handle and the query, and simply runs
 * its action. The factory passes an ActivityFinisher, so a reported failure closes the activity.
 */
package eu.pelravex.vas.order.placer;

import eu.pelravex.operations.LoadHandle;
import eu.pelravex.operations.event.EventHandler;
import eu.pelravex.vas.operations.NetworkQuery;
import eu.pelravex.vas.operations.OperationFailureReason;
import eu.pelravex.vas.order.OrderAction;

final class FailureHandler implements EventHandler<OperationFailureReason, NetworkQuery> {

    final OrderAction action;

    FailureHandler(OrderAction action) {
        this.action = action;
    }

    @Override
    public void handle(OperationFailureReason value, LoadHandle loadHandle, NetworkQuery argument) {
        action.execute();
    }
}
