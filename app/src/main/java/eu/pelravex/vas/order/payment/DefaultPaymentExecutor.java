/*
 * Payment flow that the registry creates for an empty module code; executing it reports the order
 * as submitted at once.
 */
package eu.pelravex.vas.order.payment;

import eu.pelravex.vas.order.MainOrderResult;

/**
 * Default executor which reports the order as submitted
 */
class DefaultPaymentExecutor extends BasePaymentPresenter {

    final PaymentExecutorRegistry.DefaultExecutorCreator creator;

    DefaultPaymentExecutor(PaymentExecutorRegistry.DefaultExecutorCreator defaultExecutorCreator) {
        this.creator = defaultExecutorCreator;
    }

    @Override
    public void execute(MainOrderResult orderResult) {
        // Requires attach to have run first, or getCallbacks returns null.
        getCallbacks().onPaymentSubmitted();
    }
}
