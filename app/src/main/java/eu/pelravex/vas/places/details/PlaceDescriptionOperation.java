/*
 * Request operation that loads a place description. The parameter must be a PlaceDetailsKey, which
 * PlaceDescriptionRequest.create turns into the request wrapped by a PlaceDescriptionQuery.
 */
package eu.pelravex.vas.places.details;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;
import eu.pelravex.vas.places.details.model.PlaceDescriptionQuery;
import eu.pelravex.vas.places.details.model.PlaceDescriptionRequest;
import eu.pelravex.vas.sections.PlaceDetailsKey;

public class PlaceDescriptionOperation extends RequestOperation {

	public PlaceDescriptionOperation(Loader loader, ContextInfoProvider contextInfoProvider) {
		super(loader, contextInfoProvider);
	}

	protected PlaceDescriptionQuery buildQuery(PlaceDetailsKey key) {
		return new PlaceDescriptionQuery(PlaceDescriptionRequest.create(key));
	}

	@Override
	protected ContextAware createRequest(Object parameter) {
		// Any other parameter type fails the cast. The keys come from PlaceDescriptionFragment or
		// from SectionRequestMapper through PlaceLoaders.
		return buildQuery((PlaceDetailsKey) parameter);
	}
}
