/*
 * Request operation that wraps each UpdateCartDocket in a new UpdateCartQuery. Unlike
 * SimplifiedCartOperation, it also passes a StateRegistry to the base class.
 */
package eu.pelravex.vas.cart;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.cart.model.UpdateCartQuery;
import eu.pelravex.vas.model.objects.UpdateCartDocket;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;

public class UpdateCartOperation extends RequestOperation {

    public UpdateCartOperation(Loader operation, StateRegistry reusableRegistry, ContextInfoProvider infoProvider) {
        super(operation, reusableRegistry, infoProvider);
    }

    protected UpdateCartQuery createUpdateQuery(UpdateCartDocket param) {
        return new UpdateCartQuery(param);
    }
    
    @Override
    protected ContextAware createRequest(Object param) {
        // Requests come from UpdateCartCallback.enqueue, whose argument is a docket, so this cast
        // matches what that caller sends.
        return createUpdateQuery((UpdateCartDocket) param);
    }
}
