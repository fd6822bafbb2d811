/*
 * Static helpers that assemble order requests. createQuery makes a network loader mapped to a
 * result class, with failures routed through OrderFailureListener. wrap and wrapWithMonitor put a
 * response handler around a value requester, and wrapWithMonitor also passes on an invalid-state
 * listener.
 */
package eu.pelravex.vas.order;

import eu.pelravex.operations.Loader;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.base.OperationsProvider;
import eu.pelravex.vas.base.components.OperationFactory;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.operations.NetworkQuery;
import eu.pelravex.vas.operations.OperationResult;

public class OrderOperations {

  public static <T extends SingleQueryResponse, P> ValueRequester<T, P> wrap(ValueRequester<? extends T, ? super P> operation, OrderAction
      successAction, OrderRefreshListener refreshListener) {
    return new ResponseDispatcher<>(operation, refreshListener, successAction);
  }

  public static <T extends SingleQueryResponse, P> ValueRequester<T, P> wrapWithMonitor(ValueRequester<? extends T, ? super P> operation,
      OrderAction successAction, OrderRefreshListener refreshListener, InvalidStateListener invalidListener) {
    return new StateCheckingResponseHandler<>(operation, refreshListener, invalidListener, successAction);
  }

  public static <T extends OperationResult> Loader<NetworkQuery, T> createQuery(OperationsProvider provider, OrderAction failureAction,
      OrderAction warningAction, Class<T> mapTo) {
    // The listener's constructor takes the warning action first, the reverse of this method's
    // parameter order.
    return OperationFactory.createOperation(provider, new OrderFailureListener(warningAction, failureAction), mapTo);
  }

}
