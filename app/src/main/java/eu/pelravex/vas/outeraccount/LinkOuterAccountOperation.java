/*
 * Request operation that turns linking parameters, meaning a step code plus the entered values,
 * into a LinkOuterAccountQuery.
 */
package eu.pelravex.vas.outeraccount;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;
import eu.pelravex.vas.outeraccount.model.LinkOuterAccountQuery;
import eu.pelravex.vas.outeraccount.model.OuterAccountLinkingParams;

public class LinkOuterAccountOperation extends RequestOperation {

    protected LinkOuterAccountOperation(Loader loader, ContextInfoProvider contextInfoProvider) {
        super(loader, contextInfoProvider);
    }

    protected LinkOuterAccountQuery createQuery(OuterAccountLinkingParams input) {
        return new LinkOuterAccountQuery(input);
    }

    /**
     * The untyped input is cast to OuterAccountLinkingParams, so any other input type fails here
     * with a ClassCastException.
     */
    @Override
    protected ContextAware createRequest(Object input) {
        return this.createQuery((OuterAccountLinkingParams)input);
    }

}
