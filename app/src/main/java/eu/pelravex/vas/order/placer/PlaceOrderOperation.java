/*
 * Request operation for placing an existing order. It casts the argument to Long and turns it into
 * a PlaceOrderRequest inside a PlaceOrderQuery.
 */
package eu.pelravex.vas.order.placer;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;
import eu.pelravex.vas.order.placer.model.PlaceOrderQuery;
import eu.pelravex.vas.order.placer.model.PlaceOrderRequest;

public class PlaceOrderOperation extends RequestOperation {

	public PlaceOrderOperation(Loader operationHolder, ContextInfoProvider contextInfoProvider) {
		super(operationHolder, contextInfoProvider);
	}

	protected PlaceOrderQuery createQuery(Long orderId) {
		return new PlaceOrderQuery(PlaceOrderRequest.create(orderId));
	}

	@Override
	protected ContextAware createRequest(Object argument) {
		// A non-Long argument fails this cast with a ClassCastException, while a null passes
		// through to PlaceOrderRequest.create.
		return createQuery((Long) argument);
	}
}
