package eu.pelravex.vas.order.payment;

import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.order.MainOrderResult;

/**
 * Executes the payment of an order
 */
public interface PaymentFlow {

    /**
     * Attaches the callbacks and the activity. Executor should remember callbacks.
     * @param callbacks payment result callbacks
     * @param activity hosting activity
     */
    void attach(PaymentFlowCallbacks callbacks, BaseActivity activity);

    /**
     * Start the process
     * @param orderResult order to pay for
     */
    void execute(MainOrderResult orderResult);

    /**
     * Callbacks for payment execution
     */
    public interface PaymentFlowCallbacks {

        /**
         * Called when the payment failed
         */
        void onPaymentFailed();

        /**
         * Called when the order was submitted
         */
        void onPaymentSubmitted();
    }
}
