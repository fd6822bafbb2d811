/*
 * Background half of a BackgroundTask: it computes the whole in the executor's background step and
 * then posts a DeliverStep carrying the result.
 */
package eu.pelravex.vas.async;

import eu.pelravex.vas.system.err.SafeRunnable;

class ComputeStep extends SafeRunnable {
    final BackgroundTask task;

    ComputeStep(BackgroundTask task) {
        this.task = task;
    }

    @Override
    protected void runTask() {
        Object value = task.computeWhole();
        // Delivery goes through the same executor as the task, so UiThreadExecutor, DirectExecutor
        // and InlineExecutor each decide where onWholeComputed runs.
        task.executor.postToMainThread(new DeliverStep(this, value));
    }
}
