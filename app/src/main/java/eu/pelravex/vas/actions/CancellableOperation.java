/*
 * Parameter queue that can also report whether it is cancelled.
 */
package eu.pelravex.vas.actions;

import eu.pelravex.operations.Cancellable;
import eu.pelravex.operations.Queue;

public interface CancellableOperation<P> extends Cancellable, Queue<P> {
}
