/*
 * Builds the PlacerListener for an order screen from its launch Intent. All operations share one
 * loader whose failures run an ActivityFinisher, and each is wrapped with that same finisher and
 * the refresh listener. With a docket in the intent, the new-order and place-by-id operations stay
 * separate. Otherwise a single PlaceOrderOperation fills every role, and the intent's order id is
 * passed in the docket position.
 */
package eu.pelravex.vas.order.placer;

import android.content.Intent;

import eu.pelravex.operations.AbstractLoader;
import eu.pelravex.operations.Loader;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.base.components.BaseComponent;
import eu.pelravex.vas.base.components.OperationFactory;
import eu.pelravex.vas.order.MainOrderResult;
import eu.pelravex.vas.order.OrderAction;
import eu.pelravex.vas.order.OrderOperations;
import eu.pelravex.vas.order.OrderRefreshListener;
import eu.pelravex.vas.order.model.PlaceNewOrderDocket;

public class OrderPlacerFactory {

	private static <P> ValueRequester<MainOrderResult, P> wrapOperation(AbstractLoader<?, ? extends MainOrderResult, ? super P> operationHolder,
																		OrderAction finisher,
																		OrderRefreshListener listener) {
		return OrderOperations.wrap(operationHolder, finisher, listener);
	}

	public static PlacerListener create(Intent intent, BaseComponent activity, OrderRefreshListener listener) {
		OrderAction finisher = new ActivityFinisher(activity);
		PlaceNewOrderDocket docket = OrderWithDocketIntentManipulator.readDocket(intent);
		Loader loader = OperationFactory.createOperation(activity, new FailureHandler(finisher), MainOrderResult.class);
		if (docket != null) {
			PlaceNewOrderOperation newOrderOperation = new PlaceNewOrderOperation(loader, activity);
			PlaceOrderOperation orderOperation = new PlaceOrderOperation(loader, activity);
			ValueRequester<MainOrderResult, PlaceNewOrderDocket> newOrderPlacer = wrapOperation(newOrderOperation, finisher, listener);
			ValueRequester<MainOrderResult, Long> orderPlacer = wrapOperation(orderOperation, finisher, listener);
			// The activity also serves as the state registry, and each operation fills both the
			// saver and the fetcher role for its path.
			return new OrderPlacer<PlaceNewOrderDocket>(newOrderPlacer, orderPlacer, newOrderOperation, orderOperation, docket, newOrderOperation, orderOperation, activity);
		} else {
			PlaceOrderOperation placeOrderOperation = new PlaceOrderOperation(loader, activity);
			ValueRequester<MainOrderResult, Long> orderPlacer = wrapOperation(placeOrderOperation, finisher, listener);
			// readOrderId may return null, and that null then reaches OrderPlacer in the docket
			// position.
			Long orderId = ExistingOrderIntentManipulator.readOrderId(intent);
			return new OrderPlacer<Long>(orderPlacer, orderPlacer, placeOrderOperation, placeOrderOperation, orderId, placeOrderOperation, placeOrderOperation, activity);
		}
	}
}
