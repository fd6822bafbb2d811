/*
 * Request operation that turns payment method parameters, an order id and a method code, into a
 * set-payment-method query; loading and state handling stay in RequestOperation.
 */
package eu.pelravex.vas.order.payment;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;
import eu.pelravex.vas.order.payment.model.OrderPaymentMethodParams;
import eu.pelravex.vas.order.payment.model.SetOrderPaymentMethodQuery;
import eu.pelravex.vas.order.payment.model.SetOrderPaymentMethodRequest;

/**
 * Operation for payment method selection
 */
public class SetPaymentMethodOperation extends RequestOperation {

    /**
     * @param loader result runner
     * @param registry state registry
     * @param provider context provider
     */
    public SetPaymentMethodOperation(Loader loader, StateRegistry registry, ContextInfoProvider provider) {
        super(loader, registry, provider);
    }

    @Override
    protected ContextAware createRequest(final Object data) {
        // The cast assumes callers pass OrderPaymentMethodParams, as
        // PaymentOperations.requestPayment does; other data throws ClassCastException.
        return createQuery((OrderPaymentMethodParams) data);
    }

    /**
     * Builds the request from params and wraps it in the query type this operation sends.
     */
    protected SetOrderPaymentMethodQuery createQuery(final OrderPaymentMethodParams params) {
        return new SetOrderPaymentMethodQuery(SetOrderPaymentMethodRequest.create(params));
    }
}
