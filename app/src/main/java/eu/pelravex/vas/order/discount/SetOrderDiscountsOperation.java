/*
 * Request operation for setting an order's discounts. It turns OrderDiscountsParams into a
 * SetOrderDiscountsQuery whose result is a FullOrderResult. How the query is loaded and run comes
 * from RequestOperation, which gets the loader, state registry and context provider.
 */
package eu.pelravex.vas.order.discount;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.operations.RequestOperation;
import eu.pelravex.vas.order.FullOrderResult;
import eu.pelravex.vas.order.discount.model.OrderDiscountsParams;
import eu.pelravex.vas.order.discount.model.SetOrderDiscountsApi;
import eu.pelravex.vas.order.discount.model.SetOrderDiscountsQuery;
import eu.pelravex.vas.order.discount.model.SetOrderDiscountsRequest;

public class SetOrderDiscountsOperation extends RequestOperation<SetOrderDiscountsQuery, FullOrderResult, OrderDiscountsParams> {

	public SetOrderDiscountsOperation(Loader loader, StateRegistry stateRegistry, ContextInfoProvider contextInfoProvider) {
		super(loader, stateRegistry, contextInfoProvider);
	}

	@Override
	protected SetOrderDiscountsQuery createRequest(OrderDiscountsParams p) {
		// The params are written into a set-discounts post query. That query is wrapped in a
		// request, and the request in the query that calls the API.
		return new SetOrderDiscountsQuery(SetOrderDiscountsRequest.create(p));
	}
}
