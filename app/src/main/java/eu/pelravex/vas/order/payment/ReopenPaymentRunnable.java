package eu.pelravex.vas.order.payment;

/**
 * Runs on the main thread after a load action ends and opens find root for the listener's
 * activity.
 */
class ReopenPaymentRunnable implements Runnable {

    final PaymentEventListener listener;

    ReopenPaymentRunnable(PaymentEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.openFindRoot();
    }
}
