/*
 * Turns prefixed field params into a field-hints network query. RequestOperation then runs that
 * query through the given loader, together with the context info provider used for request
 * headers.
 */
package eu.pelravex.vas.locations.operations;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.locations.model.LocationFieldHintsQuery;
import eu.pelravex.vas.locations.model.LocationFieldHintsRequest;
import eu.pelravex.vas.locations.model.LocationFieldHintsResult;
import eu.pelravex.vas.locations.model.LocationFieldParamsWithPrefix;
import eu.pelravex.vas.operations.RequestOperation;

public class FieldHintsQueryOperation extends RequestOperation<LocationFieldHintsQuery, LocationFieldHintsResult, LocationFieldParamsWithPrefix> {

    public FieldHintsQueryOperation(Loader<? super LocationFieldHintsQuery, LocationFieldHintsResult> operation, ContextInfoProvider requestHeaders) {
        super(operation, requestHeaders);
    }

    @Override
    protected LocationFieldHintsQuery createRequest(LocationFieldParamsWithPrefix params) {
        return new LocationFieldHintsQuery(new LocationFieldHintsRequest(params));
    }
}
