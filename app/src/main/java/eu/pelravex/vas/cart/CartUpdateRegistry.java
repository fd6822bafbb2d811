/*
 * Queues deliverables under a key, with a variant that also flushes them.
 */
package eu.pelravex.vas.cart;

import eu.pelravex.operations.Deliverable;

public interface CartUpdateRegistry {
    void enqueue(Deliverable deliverable, String key);

    void enqueueAndFlush(Deliverable deliverable, String key);
}
