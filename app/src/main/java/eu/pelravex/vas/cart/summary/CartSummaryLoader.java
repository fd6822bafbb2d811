/*
 * Request operation that builds a new cart summary query for each request. It takes no real input.
 */
package eu.pelravex.vas.cart.summary;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.cart.model.CartSummaryQuery;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;

public class CartSummaryLoader extends RequestOperation
{

	public CartSummaryLoader(Loader loader, ContextInfoProvider contextInfoProvider)
	{
		super(loader, contextInfoProvider);
	}

	@Override
	protected ContextAware createRequest(Object param)
	{
		// Since Void has no instances, the parameter can only be null. Any other object fails this
		// cast with a ClassCastException.
		return createQuery((Void) param);
	}

	/**
	 * Subclasses can override this to build a different query.
	 */
	protected CartSummaryQuery createQuery(Void params)
	{
		return new CartSummaryQuery();
	}

}
