/*
 * Wraps a Loader so each load also subscribes the query to an event bus. The first load for a
 * query creates one EventEntry and subscribes it with a FilteredEventAdapter built around that
 * first handle. Later loads for the same query only swap the filter and handler. Events that pass
 * the adapter reach the entry, which forwards event, operation and query to the current handler.
 */
package eu.pelravex.operations;

import eu.pelravex.android.event.Filter;
import eu.pelravex.android.event.Source;
import eu.pelravex.operations.event.EventHandler;
import eu.pelravex.operations.event.EventRecord;

import java.util.HashMap;
import java.util.Map;

public class EventAwareLoader<Q, T, E> implements EventLoader<Q, T, E> {
	private Map<Q, EventEntry<Q, E>> listeners = new HashMap<Q, EventEntry<Q, E>>();
	private Loader<? super Q, T> loader;
	private Source<? extends EventRecord<? extends Q, ? extends E>> eventBus;

	public EventAwareLoader(Loader<? super Q, T> loader, Source<? extends EventRecord<? extends Q, ? extends E>> eventBus) {
		this.loader = loader;
		this.eventBus = eventBus;
	}

	private void subscribe(EventHandler<? super E, ? super Q> eventHandler, LoadHandle<T> handle, Filter<? super E> filter,
						   Q query) {
		EventEntry<Q, E> eventEntry = listeners.get(query);
		if (eventEntry == null) {
			eventEntry = new EventEntry<Q, E>();
			listeners.put(query, eventEntry);
			eventEntry.filteredListener = new FilteredEventAdapter<Q, E>(handle);
			eventBus.subscribe(eventEntry.filteredListener, eventEntry);
		}
		// Replaced on every load, so only the latest caller's filter and handler apply, while the
		// adapter keeps the handle from the first load.
		eventEntry.filteredListener.filter = filter;
		eventEntry.handler = eventHandler;
	}

	@Override
	public LoadHandle<T> load(Q query, Consumer<? super T> consumer, EventHandler<? super E, ? super Q> eventHandler,
							  Filter<? super E> filter) {
		LoadHandle<T> handle = loader.load(query, consumer);
		subscribe(eventHandler, handle, filter, query);
		return handle;
	}

	private static class EventEntry<Q, E> implements eu.pelravex.android.event.Consumer {
		private EventHandler<? super E, ? super Q> handler;
		private FilteredEventAdapter<Q, E> filteredListener;

		public void dispatch(EventRecord<? extends Q, ? extends E> eventRecord) {
			// If load was given a null handler, events for this query are dropped.
			if (handler != null) {
				handler.handle(eventRecord.getEvent(), eventRecord.getOperation(), eventRecord.getQuery());
			}
		}

		@Override
		public void accept(Object data) {
			dispatch((EventRecord) data);
		}
	}

	private static class FilteredEventAdapter<Q, E> extends EventHandleAdapter<EventRecord<? extends Q, ? extends E>> {
		private Filter<? super E> filter;

		public FilteredEventAdapter(LoadHandle handle) {
			super(handle);
		}

		private boolean matches(E event) {
			// A null filter accepts every event that passes the base adapter's test.
			return filter == null || filter.test(event);
		}

		@Override
		public boolean test(EventRecord<? extends Q, ? extends E> eventRecord) {
			return super.test(eventRecord) && matches(eventRecord.getEvent());
		}
	}

}
