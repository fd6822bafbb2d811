/*
 * Builds the request for a filter form definition: the parameter given to createRequest is cast to
 * Long and wrapped in a FilterDefQuery, and a non-Long parameter throws ClassCastException.
 */
package eu.pelravex.vas.filters;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.filters.model.FilterDefQuery;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;

/**
 * Loads the filter form definition.
 */
public class FilterDefLoader extends RequestOperation {
	public FilterDefLoader(Loader loader, ContextInfoProvider contextInfoProvider) {
		super(loader, contextInfoProvider);
	}

	protected FilterDefQuery createQuery(Long formId) {
		return new FilterDefQuery(formId);
	}

	@Override
	protected ContextAware createRequest(Object parameter) {
		return createQuery((Long) parameter);
	}
}
