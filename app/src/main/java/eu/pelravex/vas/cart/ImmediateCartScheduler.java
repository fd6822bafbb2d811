/*
 * Runs each operation passed to enqueue immediately on the calling thread, ignoring the key.
 */
package eu.pelravex.vas.cart;

import eu.pelravex.operations.Deliverable;

public class ImmediateCartScheduler implements CartUpdateRegistry {

    @Override
    public void enqueue(Deliverable deliverable, String key) {
        deliverable.run();
    }

    @Override
    public void enqueueAndFlush(Deliverable deliverable, String key) { }
}
