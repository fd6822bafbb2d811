/*
 * Base for payment flows that stores the callbacks and hosting activity given to attach, so
 * subclasses can report results and start screens; both getters return null until attach runs.
 */
package eu.pelravex.vas.order.payment;

import eu.pelravex.vas.base.components.BaseActivity;

public abstract class BasePaymentPresenter implements PaymentFlow {

    private PaymentFlowCallbacks callbacks;
    private BaseActivity activity;

    public BaseActivity getActivity() {
        return activity;
    }

    @Override
    public void attach(PaymentFlowCallbacks callbacks, BaseActivity activity) {
        this.callbacks = callbacks;
        this.activity = activity;
    }

    protected PaymentFlowCallbacks getCallbacks() {
        return callbacks;
    }
}
