/*
 * Turns the parameters of each request into an AcquireFreeProductQuery and hands it back to
 * RequestOperation as the ContextAware request to run with its loader and context.
 */
package eu.pelravex.vas.product.free;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;
import eu.pelravex.vas.product.free.model.AcquireFreeProductQuery;
import eu.pelravex.vas.product.free.model.FreeProductOrder;

public class AcquireFreeProductOperation extends RequestOperation {

    /**
     * Protected, so code outside this package and its subclasses gets instances through
     * AcquireFreeProductFactory.
     */
    protected AcquireFreeProductOperation(Loader loader, ContextInfoProvider contextProvider) {
        super(loader, contextProvider);
    }

    protected AcquireFreeProductQuery createQuery(FreeProductOrder configurer) {
        return new AcquireFreeProductQuery(configurer);
    }

    @Override
    protected ContextAware createRequest(Object parameters) {
        // The cast assumes callers pass a FreeProductOrder; any other type fails here with
        // ClassCastException.
        return createQuery((FreeProductOrder) parameters);
    }
}
