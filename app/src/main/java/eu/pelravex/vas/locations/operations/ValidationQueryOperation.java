/*
 * Turns LocationParams into a location-validation network query for RequestOperation to run.
 * Unlike the other query operations here, it also passes a StateRegistry to the superclass.
 */
package eu.pelravex.vas.locations.operations;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.locations.model.LocationParams;
import eu.pelravex.vas.locations.model.LocationValidationQuery;
import eu.pelravex.vas.locations.model.LocationValidationRequest;
import eu.pelravex.vas.locations.model.LocationValidationResult;
import eu.pelravex.vas.operations.RequestOperation;

public class ValidationQueryOperation extends RequestOperation<LocationValidationQuery, LocationValidationResult, LocationParams> {

    /**
     * The registry is forwarded to RequestOperation's three-argument constructor;
     * LocationOperations.validate supplies the provider's lifecycle here.
     */
    public ValidationQueryOperation(Loader<? super LocationValidationQuery, LocationValidationResult> operation, StateRegistry registry,
            ContextInfoProvider requestHeaders) {
        super(operation, registry, requestHeaders);
    }

    @Override
    protected LocationValidationQuery createRequest(LocationParams params) {
        // The params are wrapped in a LocationValidationRequest, and that request is wrapped in
        // the query the loader accepts.
        return new LocationValidationQuery(new LocationValidationRequest(params));
    }

}
