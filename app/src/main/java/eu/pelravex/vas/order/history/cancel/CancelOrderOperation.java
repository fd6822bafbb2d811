/*
 * Adapts a generic request operation so that its key is an order id: createRequest turns the key
 * into a CancelOrderQuery carrying a cancel request built from the stored post queries.
 */
package eu.pelravex.vas.order.history.cancel;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.PostQueries;
import eu.pelravex.vas.operations.RequestOperation;

class CancelOrderOperation extends RequestOperation
{

	private PostQueries queries;

	public CancelOrderOperation(Loader<? super CancelOrderQuery, SingleQueryResponse> delegate, StateRegistry lifecycle, PostQueries queries,
			ContextInfoProvider contextProvider)
	{
		super(delegate, lifecycle, CancelOrderOperation.class.getName(), contextProvider);
		this.queries = queries;
	}

	protected CancelOrderQuery createCancelQuery(Long orderId)
	{
		CancelOrderRequest request = CancelOrderRequest.create(orderId, queries);
		return new CancelOrderQuery(request);
	}

	@Override
	protected ContextAware createRequest(Object key)
	{
		// The key must be a Long: any other type throws ClassCastException, and a null key fails
		// with NullPointerException when create unboxes it.
		return createCancelQuery((Long) key);
	}

}
