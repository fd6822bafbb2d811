/*
 * Reference-counts running queries to drive one progress toggle. onCycle counts STARTs and ENDs,
 * accept restarts the indicator on resume, and save and restore carry the count across state
 * saves.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.android.event.AcceptAllFilter;
import eu.pelravex.android.event.Consumer;
import eu.pelravex.android.event.Source;
import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.android.lifecycle.Restorable;
import eu.pelravex.operations.event.OperationCycle;
import eu.pelravex.vas.ui.Toggleable;

/**
 * Counts the queries running for a component: the progress indicator is on while at least one
 * has started and not ended. The count survives a state save, and a resumed component shows the
 * indicator again when queries are still running.
 */
public class ProgressCounter<Q> implements Restorable<Integer>, Consumer<LifecycleEvent> {
	private final Toggleable progress;
	private int running;

	public ProgressCounter(Toggleable progress, Source<LifecycleEvent> lifecycleEvents) {
		this.progress = progress;
		lifecycleEvents.subscribe(AcceptAllFilter.<LifecycleEvent> getInstance(), this);
	}

	public void onCycle(OperationCycle cycle) {
		if (cycle == OperationCycle.START) {
			// Only the 0 to 1 step starts progress: START, START, END, END gives start, no call,
			// no call, stop.
			if (running++ == 0) progress.start();
		} else if (cycle == OperationCycle.END && running > 0) {
			if (--running == 0) progress.stop();
		}
	}

	@Override
	public void accept(LifecycleEvent event) {
		if (event == LifecycleEvent.RESUME && running > 0) progress.start();
	}

	@Override
	public void restore(Integer state) {
		// A null saved state resets the count to 0.
		running = state == null ? 0 : state;
	}

	@Override
	public Integer save() {
		return running;
	}
}
