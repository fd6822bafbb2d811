/*
 * Saved state holding a FIFO queue of arbitrary values, each wrapped in a ParcelEntry. The
 * enclosing state is written first and the queue list after it. The private Parcel constructor
 * reads them back in that order, so pop returns values in the order they were pushed before
 * saving.
 */
package eu.pelravex.android.utils.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedList;
import java.util.Queue;

public class QueuedSavedState extends AbsSavedState {

	public static final Parcelable.Creator<QueuedSavedState> CREATOR = new GenericParcelableCreator<QueuedSavedState>(QueuedSavedState.class);
	private EntryQueue queue;

	public QueuedSavedState() {
		this((Parcelable) null);
	}

	/**
	 * The constructor is private, yet GenericParcelableCreator still reaches it through
	 * setAccessible.
	 */
	private QueuedSavedState(Parcel in) {
		super(in);
		queue = new EntryQueue(ParcelUtils.readParcelableCollection(createQueue(), in, ParcelEntry.CREATOR));
	}

	public QueuedSavedState(Parcelable superState) {
		super(superState);
		queue = new EntryQueue(createQueue());
	}

	private Queue<ParcelEntry> createQueue() {
		return new LinkedList<ParcelEntry>();
	}

	public <T> void push(T object) {
		queue.offer(object);
	}

	/**
	 * Returns the oldest value pushed, or null when none remain.
	 */
	public <T> T pop() {
		return queue.poll();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		ParcelUtils.writeList(queue.getQueue(), dest);
	}

}
