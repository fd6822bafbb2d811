/*
 * A retained fragment that debounces keyed actions: each scheduleAction stores the action under
 * its key and restarts a single timer, so actions collect until delay milliseconds pass with no
 * new scheduling. When the timer fires, only the latest DelayTask posts a DelayedActionsRunner to
 * the main thread, which drains and runs every stored action. A newer action for the same key
 * replaces the older one; updateAction replaces only while the key is still scheduled, and
 * removeAction drops an action without releasing its key. Only the scheduled keys are saved in
 * instance state, not the actions.
 */
package eu.pelravex.vas.logic;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import eu.pelravex.operations.Deliverable;
import eu.pelravex.vas.async.UiThreadExecutor;
import eu.pelravex.vas.fragments.Factory;
import eu.pelravex.vas.fragments.FragmentUtils;
import eu.pelravex.vas.fragments.RetainFragment;
import eu.pelravex.vas.utils.collection.SparseIterableArray;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class DelayedTaskExecutor extends RetainFragment {
	private static final Factory<DelayedTaskExecutor> FACTORY = new DelayedTaskExecutorFactory();
	private SparseIterableArray<Deliverable> actions = new SparseIterableArray<Deliverable>();
	private DelayTask pendingTask;
	private int delay;
	private Set<Integer> scheduledKeys = new HashSet<Integer>();
	private Scheduler scheduler;

	public DelayedTaskExecutor() {
		this(new TimerScheduler());
	}

	DelayedTaskExecutor(Scheduler scheduler) {
		this.scheduler = scheduler;
	}

	public static DelayedTaskExecutor newInstance(FragmentManager manager, String name, int delay) {
		// Finds the fragment by the tag "DelayedTaskExecutor" plus name, creating it through
		// FACTORY if absent; the delay is set on every call, so an existing fragment takes the
		// newest value.
		DelayedTaskExecutor result = FragmentUtils.findOrAddFragment(manager, "DelayedTaskExecutor" + name, FACTORY);
		result.setDelay(delay);
		return result;
	}

	private void schedule(int delay) {
		// Cancelling the old task is backed up by the identity check in DelayTask.run, which stops
		// a task that fires anyway from delivering.
		if (pendingTask != null) {
			pendingTask.cancel();
		}
		pendingTask = new DelayTask(this);
		scheduler.schedule(pendingTask, delay);
	}

	private void putAction(int key, Deliverable action) {
		actions.put(key, action);
	}

	final SparseIterableArray<Deliverable> drainActions() {
		// Copies key and value pairs by index and releases each key from scheduledKeys, so
		// updateAction ignores those keys until they are scheduled again.
		SparseIterableArray<Deliverable> actionsCopy = new SparseIterableArray<Deliverable>(actions.size());
		for (int i = 0; i < actions.size(); i++) {
			int key = actions.keyAt(i);
			actionsCopy.put(key, actions.valueAt(i));
			scheduledKeys.remove(key);
		}
		actions.clear();
		return actionsCopy;
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}

	public void updateAction(int key, Deliverable action) {
		// For example, after key 5 is scheduled and drained, updateAction(5, x) stores nothing.
		if (scheduledKeys.contains(key)) {
			putAction(key, action);
		}
	}

	public void removeAction(int key) {
		actions.remove(key);
	}

	public void scheduleAction(int key, Deliverable action) {
		// The key is marked scheduled before the timer restarts, so updateAction can replace this
		// action while it waits.
		scheduledKeys.add(key);
		putAction(key, action);
		schedule(delay);
	}

	@Override
	protected void onRestoreState(Bundle bundle) {
		ArrayList<Integer> keys = bundle.getIntegerArrayList("DelayedTaskExecutor.SCHEDULED_ACTIONS");
		// Only keys come back; the actions start empty, so updateAction may store a new action
		// under a restored key.
		scheduledKeys.addAll(keys);
	}

	@Override
	public void onSaveInstanceState(Bundle bundle) {
		bundle.putIntegerArrayList("DelayedTaskExecutor.SCHEDULED_ACTIONS", new ArrayList<Integer>(scheduledKeys));
	}

	public void runNow() {
		// Restarts the timer with zero delay, replacing any pending task so stored actions are
		// delivered at once.
		schedule(0);
	}

	/**
	 * Timer seam; the package-private constructor accepts a different implementation.
	 */
	public interface Scheduler {
		void schedule(TimerTask task, int delay);
	}

	class DelayTask extends TimerTask {
		final DelayedTaskExecutor executor;

		private DelayTask(DelayedTaskExecutor executor) {
			this.executor = executor;
		}

		public void postActions() {
			// TimerTask runs on the timer thread, so the actions are handed to the main thread
			// here.
			UiThreadExecutor.postOnMainThread(new DelayedActionsRunner(this));
		}

		@Override
		public void run() {
			// only the most recently scheduled task delivers the actions
			if (equals(executor.pendingTask)) {
				postActions();
			}
		}
	}

	private static class TimerScheduler implements Scheduler {
		/**
		 * A daemon timer, so its thread does not keep the process alive; one thread runs every
		 * task in turn.
		 */
		private Timer timer = new Timer(true);

		@Override
		public void schedule(TimerTask task, int delay) {
			timer.schedule(task, delay);
		}
	}
}
