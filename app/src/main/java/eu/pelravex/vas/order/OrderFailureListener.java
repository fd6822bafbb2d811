/*
 * Routes an operation failure to one of two actions. WARNING and RESULT_ACTION_FAILURE run the
 * warning action; every other reason, null included, runs the failure action. The load handle and
 * the query are not read.
 */
package eu.pelravex.vas.order;

import eu.pelravex.operations.LoadHandle;
import eu.pelravex.operations.event.EventHandler;
import eu.pelravex.vas.operations.NetworkQuery;
import eu.pelravex.vas.operations.OperationFailureReason;

final class OrderFailureListener implements EventHandler<OperationFailureReason, NetworkQuery> {
  final OrderAction warningAction;

  final OrderAction failureAction;

  OrderFailureListener(OrderAction warningAction, OrderAction failureAction) {
    this.warningAction = warningAction;
    this.failureAction = failureAction;
  }

  @Override
  public void handle(OperationFailureReason result, LoadHandle handle, NetworkQuery operation) {
    if (result == OperationFailureReason.WARNING || result == OperationFailureReason.RESULT_ACTION_FAILURE) {
      warningAction.execute();
    } else {
      failureAction.execute();
    }
  }
}
