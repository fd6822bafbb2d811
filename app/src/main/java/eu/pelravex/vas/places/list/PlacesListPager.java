/*
 * Builds each places-list page query: buildQuery wraps a request made from the list params and
 * page spec, together with the previous result, into one PlacesListQuery. The dispatcher and
 * context provider given at construction go straight to the base paged operation.
 */
package eu.pelravex.vas.places.list;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.items.list.ItemsListParams;
import eu.pelravex.vas.list.pagination.PageSpec;
import eu.pelravex.vas.list.pagination.PagedOperation;
import eu.pelravex.vas.places.list.model.PlacesListQuery;
import eu.pelravex.vas.places.list.model.PlacesListRequest;
import eu.pelravex.vas.places.list.model.PlacesListResult;

public class PlacesListPager extends PagedOperation<PlacesListQuery, PlacesListResult, ItemsListParams> {

	public PlacesListPager(Loader<? super PlacesListQuery, PlacesListResult> operationDispatcher, ContextInfoProvider contextInfoProvider, PageSpec pageSpec) {
		super(operationDispatcher, contextInfoProvider, pageSpec);
	}

	@Override
	protected PlacesListQuery buildQuery(ItemsListParams params, PageSpec pageSpec, PlacesListResult previous) {
		// The previous result travels inside the query next to the new request, so the loader
		// receives both.
		return new PlacesListQuery(PlacesListRequest.create(params, pageSpec), previous);
	}

}
