/*
 * Builds the location-suggestions network query, which needs no parameters. RequestOperation runs
 * that query through the given loader with the supplied request headers.
 */
package eu.pelravex.vas.locations.operations;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.locations.model.LocationSuggestionsQuery;
import eu.pelravex.vas.locations.model.LocationSuggestionsResult;
import eu.pelravex.vas.operations.RequestOperation;

public class SuggestionsQueryOperation extends RequestOperation<LocationSuggestionsQuery, LocationSuggestionsResult, Void> {

    /**
     * Protected, so only this package or subclasses can create it; LocationOperations.suggest does
     * so.
     */
    protected SuggestionsQueryOperation(Loader<? super LocationSuggestionsQuery, LocationSuggestionsResult> operation, ContextInfoProvider requestHeaders) {
        super(operation, requestHeaders);
    }

    @Override
    protected LocationSuggestionsQuery createRequest(Void params) {
        return new LocationSuggestionsQuery();
    }

}
