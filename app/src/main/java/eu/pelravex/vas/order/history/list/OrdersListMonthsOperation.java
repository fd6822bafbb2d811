/*
 * Request operation for the list of order history months; the query it builds carries no
 * parameters.
 */
package eu.pelravex.vas.order.history.list;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;
import eu.pelravex.vas.order.history.list.model.OrdersListMonthsQuery;

public class OrdersListMonthsOperation extends RequestOperation {

	protected OrdersListMonthsOperation(Loader loader, ContextInfoProvider contextInfoProvider) {
		super(loader, contextInfoProvider);
	}

	@Override
	protected ContextAware createRequest(Object dataObject) {
		// The cast to Void accepts only null; any other object fails with ClassCastException.
		return createQuery((Void) dataObject);
	}

	protected OrdersListMonthsQuery createQuery(Void request) {
		return new OrdersListMonthsQuery();
	}

}
