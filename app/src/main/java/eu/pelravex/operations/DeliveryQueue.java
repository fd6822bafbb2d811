/*
 * Starts active. While inactive, deliverables are held in arrival order and replayed when the
 * queue is activated again.
 */
package eu.pelravex.operations;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs deliverables immediately while active, otherwise keeps them until activated again.
 */
public class DeliveryQueue implements Queue<Deliverable> {
	private List<Deliverable> pending = new ArrayList<Deliverable>();
	private boolean active = true;

	private void flush() {
		// Copies and clears first, so deliverables enqueued during the replay, or re-queued
		// because the queue was deactivated mid-flush, land in a fresh pending list.
		List<Deliverable> list = new ArrayList<Deliverable>(pending);
		pending.clear();
		for (Deliverable deliverable : list) {
			enqueue(deliverable);
		}
	}

	@Override
	public void enqueue(Deliverable deliverable) {
		if (active) {
			deliverable.run();
		} else {
			pending.add(deliverable);
		}
	}

	public void setActive(boolean active) {
		this.active = active;
		if (active) {
			flush();
		}
	}
}
