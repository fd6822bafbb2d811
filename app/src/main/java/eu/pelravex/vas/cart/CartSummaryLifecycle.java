/*
 * Start and stop signals that CartFragment passes straight to its summary presenter.
 */
package eu.pelravex.vas.cart;

public interface CartSummaryLifecycle {

    void startSummaryUpdates();

    void stopSummaryUpdates();

}
