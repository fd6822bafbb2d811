/*
 * Paged operation for one month's orders, keyed by a Calendar month.
 */
package eu.pelravex.vas.order.history.list;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.list.pagination.PageSpec;
import eu.pelravex.vas.list.pagination.PagedOperation;
import eu.pelravex.vas.order.history.list.model.OrdersListQuery;
import eu.pelravex.vas.order.history.list.model.OrdersListRequest;
import eu.pelravex.vas.order.history.list.model.OrdersListResult;

import java.util.Calendar;

public class OrdersListPaginator extends PagedOperation<OrdersListQuery, OrdersListResult, Calendar> {

	public OrdersListPaginator(Loader<? super OrdersListQuery, OrdersListResult> loader, ContextInfoProvider contextInfoProvider,
			PageSpec pageSpec) {
		super(loader, contextInfoProvider, pageSpec);
	}

	@Override
	protected OrdersListQuery buildQuery(Calendar month, PageSpec request, OrdersListResult listResult) {
		// Each query combines the month and the page spec in an OrdersListRequest and carries the
		// listResult that PagedOperation hands in. A null month comes from the current-orders
		// list.
		return new OrdersListQuery(new OrdersListRequest(month, request), listResult);
	}

}
