/*
 * Posted to the main thread by DelayTask; drains all stored actions from its executor, then runs
 * each.
 */
package eu.pelravex.vas.logic;

import eu.pelravex.operations.Deliverable;

class DelayedActionsRunner implements Runnable {
	final DelayedTaskExecutor.DelayTask task;

	DelayedActionsRunner(DelayedTaskExecutor.DelayTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		for (Deliverable action : task.executor.drainActions()) {
			action.run();
		}
	}
}
