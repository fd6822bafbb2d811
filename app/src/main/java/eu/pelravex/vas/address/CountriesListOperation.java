/*
 * Request operation that builds a CountriesListQuery from a single String parameter, wrapping the
 * given loader and context info provider. createRequest delegates to createQuery, so overriding
 * createQuery changes what every request is built from.
 */
package eu.pelravex.vas.address;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.address.model.CountriesListQuery;
import eu.pelravex.vas.address.model.CountriesListResult;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;

class CountriesListOperation extends RequestOperation<CountriesListQuery, CountriesListResult, String> {

    protected CountriesListOperation(Loader loader, ContextInfoProvider contextInfoProvider) {
        super(loader, contextInfoProvider);
    }

    protected CountriesListQuery createQuery(String param) {
        return new CountriesListQuery(param);
    }

    @Override
    protected CountriesListQuery createRequest(String param) {
        return createQuery(param);
    }
}
