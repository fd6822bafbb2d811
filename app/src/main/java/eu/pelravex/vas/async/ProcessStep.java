/*
 * Delivers one intermediate item from postSingle to the task's onSingle through the executor's
 * main-thread step.
 */
package eu.pelravex.vas.async;

import eu.pelravex.vas.system.err.SafeRunnable;

class ProcessStep extends SafeRunnable {
    final BackgroundTask task;
    final Object item;

    ProcessStep(BackgroundTask task, Object item) {
        this.task = task;
        this.item = item;
    }

    @Override
    protected void runTask() {
        task.onSingle(item);
    }
}
