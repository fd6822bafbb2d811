/*
 * Forwards enqueued parameters to an inner queue while remembering them, then passes on only the
 * messages that answer a remembered parameter. register subscribes this as a message consumer of a
 * source, alongside an adapter around the inner queue, and registers the tracked set as saved
 * state. A message is forwarded at most once per tracked parameter, because its parameter is
 * removed from the set on delivery.
 */
package eu.pelravex.vas.actions;

import java.util.HashSet;
import java.util.Set;

import eu.pelravex.android.event.Consumer;
import eu.pelravex.android.event.Source;
import eu.pelravex.android.lifecycle.Restorable;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.Queue;
import eu.pelravex.operations.event.MessageAdapter;
import eu.pelravex.operations.event.OperationMessage;

public class TrackedSetOperation<P> implements Consumer, Restorable, Queue<P> {

	/**
	 * Parameters enqueued and not yet answered; equal parameters collapse into one entry.
	 */
	private Set<P> tracked = new HashSet<P>();
	private Queue<P> operation;
	private Consumer<OperationMessage<ActionType>> listener;

	public TrackedSetOperation(Queue<P> operation, Consumer<OperationMessage<ActionType>> listener) {
		this.operation = operation;
		this.listener = listener;
	}

	public Set<P> getTracked() {
		return tracked;
	}

	public void register(StateRegistry state, Source<OperationMessage<ActionType>> source, String uniqueTag) {
		source.subscribe(new MessageAdapter<>(operation), this);
		// The state key is the class name plus the tag, so instances on the same registry need
		// distinct tags.
		state.register(TrackedSetOperation.class.getName() + uniqueTag, this);
	}

	public void handleEvent(OperationMessage<ActionType> announce) {
		// The envelope's second element is the parameter that the operation was started with.
		Object id = announce.getEnvelope().getSecond();

		// remove returns false for an untracked or already answered parameter, so such messages
		// are dropped.
		if (tracked.remove(id)) {
			listener.accept(announce);
		}

	}

	@Override
	public void enqueue(P data) {
		// Tracked before forwarding, so a reply delivered during the inner enqueue is still
		// recognized.
		tracked.add(data);
		operation.enqueue(data);
	}

	public void addAllTracked(Set<P> state) {
		tracked.addAll(state);
	}

	@Override
	public void accept(Object value) {
		// The cast is unchecked; any other value type throws ClassCastException.
		handleEvent((OperationMessage<ActionType>) value);
	}

	@Override
	public void restore(Object state) {
		// Restoring adds to the current set rather than replacing it.
		addAllTracked((Set<P>) state);
	}

	@Override
	public Object save() {
		// Returns the live set rather than a copy.
		return getTracked();
	}

}
