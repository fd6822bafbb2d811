/*
 * Builds the requester used by CancelOrderAction in three layers. The inner layer is a network
 * query loader from OrderOperations, tied to the order and refresh actions. Around it,
 * CancelOrderOperation turns a Long order id into a CancelOrderQuery for that loader. The outer
 * layer is an OrderOperations wrapper with the order action and refresh listener, and the
 * operation provider also supplies the lifecycle and context info.
 */
package eu.pelravex.vas.order.history.cancel;

import eu.pelravex.operations.Loader;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.base.OperationsProvider;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.operations.NetworkQuery;
import eu.pelravex.vas.operations.PostQueries;
import eu.pelravex.vas.order.OrderAction;
import eu.pelravex.vas.order.OrderOperations;
import eu.pelravex.vas.order.OrderRefreshListener;

public class CancelOrderActionFactory
{

	public static ValueRequester<? extends SingleQueryResponse, ? super Long> createCancelOperation(OrderAction orderAction,
			OrderAction refreshAction, OrderRefreshListener refreshListener, OperationsProvider operationProvider, PostQueries queries)
	{
		Loader<NetworkQuery, SingleQueryResponse> delegate = OrderOperations.createQuery(operationProvider, refreshAction, orderAction,
				SingleQueryResponse.class);
		CancelOrderOperation cancelOrderOperation = new CancelOrderOperation(delegate, operationProvider.getLifecycle(), queries, operationProvider);
		ValueRequester<? extends SingleQueryResponse, ? super Long> loader = OrderOperations.wrap(cancelOrderOperation, orderAction, refreshListener);
		return loader;
	}
}
