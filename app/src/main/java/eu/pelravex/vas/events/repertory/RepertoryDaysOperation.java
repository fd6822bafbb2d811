/*
 * Request operation whose request is always a fresh days query with no parameters.
 */
package eu.pelravex.vas.events.repertory;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.events.model.RepertoryDaysQuery;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;

class RepertoryDaysOperation extends RequestOperation {

	RepertoryDaysOperation(Loader loader, ContextInfoProvider contextInfoProvider) {
		super(loader, contextInfoProvider);
	}

	protected RepertoryDaysQuery createQuery(Void key) {
		return new RepertoryDaysQuery();
	}

	@Override
	protected ContextAware createRequest(Object key) {
		// The key is unused; since Void has no instances, any non-null key fails this cast, so
		// only a null key gets through.
		return createQuery((Void) key);
	}

}
