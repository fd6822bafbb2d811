/*
 * Request operation that builds a new, parameterless SimplifiedCartQuery for every request. The
 * loader and context provider are passed to the base RequestOperation.
 */
package eu.pelravex.vas.cart;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.cart.model.SimplifiedCartQuery;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;

public class SimplifiedCartOperation extends RequestOperation {

    public SimplifiedCartOperation(Loader loader, ContextInfoProvider contextInfoProvider) {
        super(loader, contextInfoProvider);
    }

    protected SimplifiedCartQuery createSimplifiedQuery(Void param) {
        return new SimplifiedCartQuery();
    }
    
    @Override
    protected ContextAware createRequest(Object param) {
        // The parameter is only cast to Void and then dropped; CartBase passes null here.
        return createSimplifiedQuery((Void) param);
    }

}
