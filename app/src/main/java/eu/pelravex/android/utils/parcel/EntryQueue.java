/*
 * FIFO wrapper that stores every offered object inside a ParcelEntry and unwraps it on poll. poll
 * returns null when the queue is empty. The result is cast to whatever type the caller assigns it
 * to.
 */
package eu.pelravex.android.utils.parcel;

import java.util.Collection;
import java.util.Queue;

public class EntryQueue {

	private Queue<ParcelEntry> queue;

	public EntryQueue(Queue<ParcelEntry> queue) {
		this.queue = queue;
	}

	public <T> T poll() {
		ParcelEntry entry = queue.poll();
		return (T) (entry != null ? entry.getValue() : null);
	}

	public <T> void offer(T object) {
		queue.offer(new ParcelEntry<T>(object));
	}

	public Collection<ParcelEntry> getQueue() {
		return queue;
	}

}
