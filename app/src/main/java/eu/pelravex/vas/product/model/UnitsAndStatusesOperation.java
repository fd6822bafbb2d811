/*
 * Request operation whose request object is always a fresh UnitsAndStatusesQuery; the incoming
 * request argument carries no data and is only cast to Void.
 */
package eu.pelravex.vas.product.model;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;

public class UnitsAndStatusesOperation extends RequestOperation {

	public UnitsAndStatusesOperation(Loader loader, ContextInfoProvider clientProvider) {
		super(loader, clientProvider);
	}

	protected UnitsAndStatusesQuery createQuery(Void request) {
		return new UnitsAndStatusesQuery();
	}

	@Override
	protected ContextAware createRequest(Object request) {
		// The cast to Void succeeds only for a null argument; any other object throws
		// ClassCastException.
		return createQuery((Void) request);
	}

}
