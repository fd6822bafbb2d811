/*
 * Builds the operation that sends an order's delivery choice. An order query made from the
 * controller and the refresh and billing actions is wrapped in a SetOrderDeliveryOperation tied to
 * the controller's lifecycle. OrderOperations then wraps that again with the billing action and
 * the refresh and invalid-state listeners.
 */
package eu.pelravex.vas.order.address.delivery;

import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.base.BaseController;
import eu.pelravex.vas.order.ExtendedOrderResult;
import eu.pelravex.vas.order.InvalidStateListener;
import eu.pelravex.vas.order.OrderAction;
import eu.pelravex.vas.order.OrderOperations;
import eu.pelravex.vas.order.OrderRefreshListener;
import eu.pelravex.vas.order.address.model.DeliveryOrderParams;

public class DeliveryOperationFactory {

	/**
	 * Each call builds a new operation; nothing is kept between calls.
	 */
	public static ValueRequester<? extends ExtendedOrderResult, ? super DeliveryOrderParams> createDeliveryOperation(BaseController controller,
			OrderAction refreshAction, OrderAction billingAction, OrderRefreshListener orderRefreshListener, InvalidStateListener invalidStateListener) {
		SetOrderDeliveryOperation operation = new SetOrderDeliveryOperation(OrderOperations.createQuery(controller, refreshAction, billingAction,
				ExtendedOrderResult.class), controller.getLifecycle(), controller);
		return OrderOperations.wrapWithMonitor(operation, billingAction, orderRefreshListener, invalidStateListener);
	}
}
