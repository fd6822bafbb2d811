/*
 * Supplies RequestOperation with its request: createRequest narrows the untyped input and passes
 * it to createQuery, which builds a fresh query on each call.
 */
package eu.pelravex.vas.deliverytime;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.deliverytime.model.DeliveryTimesQuery;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;

/**
 * Issues a DeliveryTimesQuery. The query takes no input.
 */
public class DeliveryTimesLoader extends RequestOperation {
    public DeliveryTimesLoader(Loader loader, ContextInfoProvider contextInfoProvider) {
        super(loader, contextInfoProvider);
    }

    protected DeliveryTimesQuery createQuery(Void input) {
        return new DeliveryTimesQuery();
    }

    @Override
    protected ContextAware createRequest(Object input) {
        // Void has no instances, so any non-null input fails this cast with a ClassCastException;
        // callers must pass null.
        return createQuery((Void) input);
    }
}
