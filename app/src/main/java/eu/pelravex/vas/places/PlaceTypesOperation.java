/*
 * Request operation that loads place types. The request takes no input, so the parameter is cast
 * to Void and a new PlaceTypesQuery is built on every request.
 */
package eu.pelravex.vas.places;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;
import eu.pelravex.vas.places.details.model.PlaceTypesQuery;

/**
 * Loads place types.
 *
 *
 */
public class PlaceTypesOperation extends RequestOperation {

    public PlaceTypesOperation(Loader loader, ContextInfoProvider contextInfoProvider) {
        super(loader, contextInfoProvider);
    }

    protected PlaceTypesQuery buildQuery(Void vd) {
        return new PlaceTypesQuery();
    }

    @Override
    protected ContextAware createRequest(Object parameter) {
        // Only null passes the Void cast; PlaceDetailsActivity requests with null.
        return buildQuery((Void) parameter);
    }

}
