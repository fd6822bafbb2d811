/*
 * Supplies the request for a RequestOperation that loads the cart: whatever request arrives, a
 * parameterless CartQuery is built for the delegate loader.
 */
package eu.pelravex.vas.cart;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.cart.model.CartQuery;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;

/**
 * The request is always null, and each call builds a fresh CartQuery.
 */
public class CartQueryOperation extends RequestOperation {
    public CartQueryOperation(Loader delegate, ContextInfoProvider contexts) {
        super(delegate, contexts);
    }

    @Override
    protected ContextAware createRequest(Object request) {
        // The cast to Void succeeds only for null, so a non-null request throws
        // ClassCastException.
        return createQuery((Void) request);
    }

    protected CartQuery createQuery(Void request) {
        return new CartQuery();
    }
}
