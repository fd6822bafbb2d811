package eu.pelravex.vas.list;

import eu.pelravex.operations.Queue;
import eu.pelravex.vas.ui.Toggleable;

/**
 * Stateless: it only calls start on the target passed in.
 */
final class ReloadOperation implements Queue<Toggleable> {
    @Override
    public void enqueue(Toggleable toggleable) {
        toggleable.start();
    }
}
