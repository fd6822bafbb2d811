/*
 * Adapts a Toggleable view to CartSummaryLifecycle: starting summary updates starts the view, and
 * stopping them stops it.
 */
package eu.pelravex.vas.cart;

import eu.pelravex.vas.ui.Toggleable;

public class CartViewBinder implements CartSummaryLifecycle {
    private Toggleable view;

    public CartViewBinder(Toggleable view) {
        this.view = view;
    }

    @Override
    public void startSummaryUpdates() {
        view.start();
    }

    @Override
    public void stopSummaryUpdates() {
        view.stop();
    }
}
