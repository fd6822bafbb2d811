/*
 * Tracks which queries wait on which events and reports operation messages back to them. handle
 * links a query and its operation to an event, then enqueues the event to the sink. An operation
 * message whose target is the sink removes the queries linked to its event and passes them to
 * BatchDelivery in one batch. Links are saved as a map from query to events. After restore, they
 * wait in eventsByQuery until a REGISTER cycle record for the query arrives, and linkQuery then
 * attaches them to the new operation handle.
 */
package eu.pelravex.operations.event;

import android.os.Parcelable;
import android.util.Pair;

import eu.pelravex.android.Converter;
import eu.pelravex.android.event.ContainsFilter;
import eu.pelravex.android.event.Consumer;
import eu.pelravex.android.event.Source;
import eu.pelravex.android.lifecycle.Restorable;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.utils.collection.CollectionMap;
import eu.pelravex.android.utils.collection.SetCollectionCreator;
import eu.pelravex.operations.LoadHandle;
import eu.pelravex.operations.Queue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Associates queries with the events of their operations, passes each event
 * to the sink and delivers operation messages to the associated queries.
 */
public class QueryEventRouter<Event, Query extends Parcelable, ActionType> implements Consumer,
		Restorable, EventHandler<Event, Query> {
	/**
	 * Restored links not yet reattached; null until setEventsByQuery or restore sets it.
	 */
	private CollectionMap<Query, Event, Set<Event>> eventsByQuery;
	/**
	 * Live links from each event to the set of (query, operation) pairs waiting on it, so an
	 * identical pair added twice is stored once.
	 */
	private CollectionMap<Event, Pair<? extends Query, LoadHandle>, Set<Pair<? extends Query, LoadHandle>>> queriesByEvent =
			new CollectionMap<Event, Pair<? extends Query, LoadHandle>, Set<Pair<? extends Query, LoadHandle>>>(
					new SetCollectionCreator<Pair<? extends Query, LoadHandle>>());
	/**
	 * Receives every handled event and also serves as the key that incoming operation messages are
	 * matched against.
	 */
	private Queue<? super Event> sink;
	private BatchDelivery<Query, ActionType> delivery;

	public QueryEventRouter(Queue<? super Event> sink,
			BatchDelivery<Query, ActionType> delivery) {
		this.sink = sink;
		this.delivery = delivery;
	}

	/** Links the restored events of a registered query to its operation. */
	final void linkQuery(Query query, LoadHandle operation) {
		// Removing the entry moves these events into queriesByEvent, so the query no longer counts
		// as waiting for re-registration.
		Set<Event> eventSet = eventsByQuery.remove(query);
		// For example, query q with restored events {a, b} yields a→(q, op) and b→(q, op).
		for (Event event : eventSet)
			queriesByEvent.add(event, Pair.create(query, operation));
	}

	private void subscribe(Source<? extends OperationMessage<ActionType>> stateSource) {
		// The filter keys on the sink, so only messages targeting this router's queue reach
		// accept.
		stateSource.subscribe(new MessageAdapter<ActionType>(sink), this);
	}

	private Collection<Pair<? extends Query, LoadHandle>> findQueries(
			OperationMessage<ActionType> state) {
		Event event = (Event) state.getEnvelope().getSecond();
		// Removal delivers each event's queries once; a later message for the same event finds
		// none.
		return queriesByEvent.remove(event);
	}

	/** Listens for the REGISTER cycle of the restored queries. */
	private void registerCycleListener(
			Source<? extends EventRecord<? extends Query, OperationCycle>> cycleSource) {
		// Without restored state there is nothing to relink, so no listener is added; restored
		// state must be in place when register reaches this call.
		if (eventsByQuery != null)
			cycleSource.subscribe(new RegisterKeyFilter(eventsByQuery.getMap().keySet()),
					new RouterCallback(this));
	}

	/** Builds the query-to-events map that is saved as state. */
	public CollectionMap<Query, Event, Set<Event>> invert() {
		// Inverts the live links and drops operation handles: a→{(q,op)} and b→{(q,op)} become
		// q→{a, b}.
		CollectionMap<Query, Event, Set<Event>> remove =
				new CollectionMap<Query, Event, Set<Event>>(new SetCollectionCreator<Event>());
		for (Map.Entry<Event, Set<Pair<? extends Query, LoadHandle>>> entry : queriesByEvent.entrySet())
			for (Pair<? extends Query, LoadHandle> query : entry.getValue())
				remove.add(query.first, entry.getKey());
		return remove;
	}

	public void register(StateRegistry stateRegistry, String contract,
			Source<? extends EventRecord<? extends Query, OperationCycle>> cycleSource,
			Source<? extends OperationMessage<ActionType>> stateSource) {
		// State is registered before the listener is added, and its key is this class's name plus
		// contract.
		stateRegistry.register(getClass().getName() + contract, this);
		registerCycleListener(cycleSource);
		subscribe(stateSource);
	}

	public void setEventsByQuery(CollectionMap<Query, Event, Set<Event>> eventsByQuery) {
		this.eventsByQuery = eventsByQuery;
	}

	/** Delivers the message to the queries linked to its event. */
	public void notifyDelivery(OperationMessage<ActionType> wrapper) {
		Collection<Pair<? extends Query, LoadHandle>> remove = findQueries(wrapper);
		// With no linked queries, an empty list is passed, so delivery is still called once.
		if (remove == null)
			remove = new ArrayList<Pair<? extends Query, LoadHandle>>(0);
		delivery.deliver(remove, wrapper);
	}

	/** This is called for each query. */
	@Override
	public void handle(Event event, LoadHandle operation, Query query) {
		// One event handled for two queries gives one set holding both pairs, and the event is
		// enqueued twice.
		queriesByEvent.add(event, Pair.create(query, operation));
		sink.enqueue(event);
	}

	@Override
	public void accept(Object t) {
		// Reached through the stateSource subscription made in register.
		notifyDelivery((OperationMessage<ActionType>) t);
	}

	@Override
	public void restore(Object value) {
		// The map produced by save returns here and is parked until REGISTER records relink it.
		setEventsByQuery((CollectionMap<Query, Event, Set<Event>>) value);
	}

	@Override
	public Object save() {
		// Live links come from invert; their operation handles are not part of saved state.
		CollectionMap<Query, Event, Set<Event>> state = invert();
		// Restored events of queries that have not registered again are kept as well.
		if (eventsByQuery != null)
			for (Map.Entry<Query, Set<Event>> entry : eventsByQuery.entrySet())
				for (Event event : entry.getValue())
					state.add(entry.getKey(), event);
		return state;
	}

	/**
	 * Receives one operation message with all queries linked to its event, possibly none.
	 */
	public static interface BatchDelivery<Query, ActionType> {
		void deliver(Collection<Pair<? extends Query, LoadHandle>> queries,
				OperationMessage<ActionType> wrapper);
	}

	private static class RegisterKeyFilter extends ContainsFilter<EventRecord<? extends Parcelable, OperationCycle>, Parcelable> {
		/**
		 * Pulls the query from a cycle record so ContainsFilter can look it up among the restored
		 * queries.
		 */
		private static final Converter<EventRecord<? extends Parcelable, OperationCycle>, Parcelable> keyExtractor =
				new QueryKeyMapper();

		private RegisterKeyFilter(Collection<? extends Parcelable> internal) {
			super(internal, keyExtractor);
		}

		@Override
		public boolean test(EventRecord<? extends Parcelable, OperationCycle> object) {
			// START and END records are rejected, and REGISTER passes only for queries in the
			// restored set.
			return object.getEvent() == OperationCycle.REGISTER && super.test(object);
		}
	}
}
