/*
 * Request operation for one order's details: the Long order ID given to request becomes an
 * OrderDetailsQuery.
 */
package eu.pelravex.vas.order.history.details;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;
import eu.pelravex.vas.order.history.details.model.OrderDetailsQuery;

public class OrderDetailsOperation extends RequestOperation {

	public OrderDetailsOperation(Loader loader, ContextInfoProvider contextInfoProvider) {
		super(loader, contextInfoProvider);
	}

	@Override
	protected ContextAware createRequest(Object data) {
		// data must be a Long: any other type throws ClassCastException, and null fails at
		// longValue.
		return createQuery((Long) data);
	}

	protected OrderDetailsQuery createQuery(Long order) {
		return new OrderDetailsQuery(order.longValue());
	}

}
