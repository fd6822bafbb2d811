/*
 * Request operation for the new-order path. It casts the untyped argument to a PlaceNewOrderDocket
 * and wraps it in a PlaceNewOrderRequest inside a PlaceNewOrderQuery.
 */
package eu.pelravex.vas.order.placer;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;
import eu.pelravex.vas.order.model.PlaceNewOrderDocket;
import eu.pelravex.vas.order.placer.model.PlaceNewOrderQuery;
import eu.pelravex.vas.order.placer.model.PlaceNewOrderRequest;

public class PlaceNewOrderOperation extends RequestOperation {

	public PlaceNewOrderOperation(Loader operationHolder, ContextInfoProvider contextInfoProvider) {
		super(operationHolder, contextInfoProvider);
	}

	protected PlaceNewOrderQuery createQuery(PlaceNewOrderDocket docket) {
		return new PlaceNewOrderQuery(new PlaceNewOrderRequest(docket));
	}

	@Override
	protected ContextAware createRequest(Object argument) {
		// The cast assumes a docket argument, and the factory binds this operation only to
		// PlaceNewOrderDocket values.
		return createQuery((PlaceNewOrderDocket) argument);
	}
}
