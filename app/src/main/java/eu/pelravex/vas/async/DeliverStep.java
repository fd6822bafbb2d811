/*
 * Main-thread half of a BackgroundTask: it passes the computed value to the task's
 * onWholeComputed.
 */
package eu.pelravex.vas.async;

import eu.pelravex.vas.system.err.SafeRunnable;

class DeliverStep extends SafeRunnable {
    final ComputeStep parent;
    final Object value;

    DeliverStep(ComputeStep parent, Object value) {
        this.parent = parent;
        this.value = value;
    }

    @Override
    protected void runTask() {
        // The task is reached through the ComputeStep that created this step.
        parent.task.onWholeComputed(value);
    }
}
