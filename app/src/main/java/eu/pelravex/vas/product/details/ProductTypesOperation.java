/*
 * Serves the product types request: each call builds a new parameterless ProductTypesQuery through
 * createQuery, while the loader and context provider are handed to RequestOperation.
 */
package eu.pelravex.vas.product.details;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;
import eu.pelravex.vas.product.details.model.ProductTypesQuery;

public class ProductTypesOperation
extends RequestOperation {

    public ProductTypesOperation(Loader loader, ContextInfoProvider contextProvider) {
        super(loader, contextProvider);
    }

    /**
     * The query has no parameters. A Void param can only be null.
     */
    protected ProductTypesQuery createQuery(Void param) {
        return new ProductTypesQuery();
    }

    @Override
    protected ContextAware createRequest(Object param) {
        // The untyped argument is cast to Void, so only null passes, and any other object throws
        // ClassCastException.
        return createQuery((Void)param);
    }
}
