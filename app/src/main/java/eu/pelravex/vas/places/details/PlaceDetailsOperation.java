/*
 * Request operation that loads place details. The parameter must be a Long place id, which is
 * unboxed and given to PlaceDetailsRequest.create, and the result is wrapped in a
 * PlaceDetailsQuery.
 */
package eu.pelravex.vas.places.details;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;
import eu.pelravex.vas.places.details.model.PlaceDetailsQuery;
import eu.pelravex.vas.places.details.model.PlaceDetailsRequest;

public class PlaceDetailsOperation extends RequestOperation {

	public PlaceDetailsOperation(Loader loader, ContextInfoProvider contextInfoProvider) {
		super(loader, contextInfoProvider);
	}

	protected PlaceDetailsQuery buildQuery(Long placeId) {
		// PlaceLoaders feeds it through SectionPlaceIdMapper, which boxes a primitive id, so the
		// value is not null on that path.
		return new PlaceDetailsQuery(PlaceDetailsRequest.create(placeId.longValue()));
	}

	@Override
	protected ContextAware createRequest(Object parameter) {
		return buildQuery((Long) parameter);
	}
}
