/*
 * Creates executors with the default timer scheduler for newInstance's fragment lookup.
 */
package eu.pelravex.vas.logic;

import eu.pelravex.vas.fragments.Factory;

final class DelayedTaskExecutorFactory implements Factory<DelayedTaskExecutor> {
	@Override
	public DelayedTaskExecutor create() {
		return new DelayedTaskExecutor();
	}
}
