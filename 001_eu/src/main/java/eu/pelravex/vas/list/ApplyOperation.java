package eu.pelravex.vas.list;

import eu.pelravex.operations.Queue2;
import eu.pelravex.vas.ui.Toggleable;

/**
 * Stateless: it only calls stop on the target passed in.
 */
final class ApplyOperation implements Queue2<Toggleable> {
    @Override
    public void enqueue(Toggleable toggleable) {
        toggleable.stop();
    }
}
