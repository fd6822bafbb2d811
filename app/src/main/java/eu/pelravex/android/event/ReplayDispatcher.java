package eu.pelravex.android.event;

import java.util.LinkedList;
import java.util.List;

/**
 * Opakowuje zadane repository i od razu rozpoczyna nasłuchiwanie na eventy. Subskrypcje w nim realizowane są następująco:
 * <ol>
 * <li>eventy z opakowywanego repository propagowane są do zarejestrowanych eventów</li>
 * <li>subskrypcja realizowana jest w tym dispatcherze</li>
 * <li>event oryginalnego spisu event jest propagowany do wszystkich subckrypcji</li>
 * <li>wysłane eventy są zapisywane</li>
 * </ol>
 * 
 * 
 */
public class ReplayDispatcher<E> implements Consumer<E>, Bus<E> {
	private List<E> buffer = new LinkedList<E>();
	private Source<E> registry;
	private Sink<E> sink;

	public ReplayDispatcher(Filter<? super E> filter, Bus<E> source) {
		this.registry = source;
		this.sink = source;
		// Subscribed at construction, so every event the source passes through filter from now on
		// is buffered for later subscribers.
		registry.subscribe(filter, this);
	}

	@Override
	public void subscribe(Filter<? super E> filter, Consumer<? super E> listener) {
		registry.subscribe(filter, listener);
		// The listener goes to the source first and then gets the whole buffer, which is never
		// emptied, so each new subscriber sees every event recorded so far.
		replay(filter, listener);
	}

	@Override
	public void push(E event) {
		sink.push(event);
	}

	private void replay(Filter<? super E> filter, Consumer<? super E> listener) {
		if (!buffer.isEmpty()) {
			for (E e : buffer) {
				if (filter.test(e)) {
					listener.accept(e);
				}
			}
		}
	}

	@Override
	public void unsubscribe(Filter<? super E> filter, Consumer<? super E> listener) {
		registry.unsubscribe(filter, listener);
	}

	@Override
	public void accept(E event) {
		buffer.add(event);
	}

}
