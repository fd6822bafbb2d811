/*
 * RequestOperation subclass whose only job is to turn the id the requester receives into a
 * submit-order network query. Loading, lifecycle and context handling are left to the base class.
 */
package eu.pelravex.vas.order.submit;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;

class SubmitOrderOperation extends RequestOperation {

    SubmitOrderOperation(Loader operations, StateRegistry stateRegistry, ContextInfoProvider contextInfoProvider) {
        super(operations, stateRegistry, contextInfoProvider);
    }

    protected SubmitOrderQuery createQuery(Long orderId) {
        return new SubmitOrderQuery(SubmitOrderRequest.create(orderId));
    }

    @Override
    protected ContextAware createRequest(Object orderId) {
        // The cast assumes the caller passes a Long, and any other type throws ClassCastException.
        // A null id fails later, when it is unboxed to long in SubmitOrderRequest.create.
        return createQuery((Long) orderId);
    }
}
