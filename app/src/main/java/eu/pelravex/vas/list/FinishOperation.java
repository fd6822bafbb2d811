/*
 * Queue operation that refreshes the target it is given, holding no state.
 */
package eu.pelravex.vas.list;

import eu.pelravex.operations.Queue;
import eu.pelravex.vas.operations.Refreshable;

final class FinishOperation implements Queue<Refreshable> {
    @Override
    public void enqueue(Refreshable refreshable) {
        refreshable.refresh();
    }
}
