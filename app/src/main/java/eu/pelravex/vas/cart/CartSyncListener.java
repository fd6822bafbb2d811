/*
 * Starts cart summary updates when a network query's operation cycle begins and stops them when it
 * ends.
 */
package eu.pelravex.vas.cart;

import eu.pelravex.operations.LoadHandle;
import eu.pelravex.operations.event.CycleProvider;
import eu.pelravex.operations.event.EventHandler;
import eu.pelravex.operations.event.OperationCycle;
import eu.pelravex.vas.operations.NetworkQuery;

public class CartSyncListener<E extends CycleProvider> implements EventHandler<E, NetworkQuery> {
    private CartSummaryLifecycle summaryLifecycle;

    public CartSyncListener(CartSummaryLifecycle summaryLifecycle) {
        this.summaryLifecycle = summaryLifecycle;
    }

    public void handle(E event, LoadHandle loader, NetworkQuery attachment) {
        // Only the event's cycle matters: cycles other than START and END are ignored, and so are
        // the loader and the attachment.
        if(event.getCycle() == OperationCycle.START) {
            this.summaryLifecycle.startSummaryUpdates();
        } else if(event.getCycle() == OperationCycle.END) {
            this.summaryLifecycle.stopSummaryUpdates();
        }

    }
}
