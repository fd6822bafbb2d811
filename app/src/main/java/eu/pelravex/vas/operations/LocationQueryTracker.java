/*
 * Acts both as the cycle handler of a component's queries and as a listener on its action
 * messages. Each cycle event is wrapped with its query and handle and pushed to the cycle sink.
 * Location-dependent queries are recorded at REGISTER, and when a non-registration SHOW_LOCATIONS
 * message arrives, every recorded handle is refreshed.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.android.event.AcceptAllFilter;
import eu.pelravex.android.event.Consumer;
import eu.pelravex.android.event.Sink;
import eu.pelravex.android.event.Source;
import eu.pelravex.operations.LoadHandle;
import eu.pelravex.operations.event.EventHandler;
import eu.pelravex.operations.event.EventRecord;
import eu.pelravex.operations.event.MessageInfo;
import eu.pelravex.operations.event.OperationCycle;
import eu.pelravex.operations.event.OperationMessage;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.base.components.BaseComponent;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Cycle handler of a component's queries: every cycle goes on to the cycle bus. Queries that need
 * the location are remembered, and run again once a location has been chosen (a SHOW_LOCATIONS
 * action ends).
 */
class LocationQueryTracker implements EventHandler<OperationCycle, NetworkQuery>, Consumer<OperationMessage<ActionType>> {
	private final Sink<EventRecord<NetworkQuery, OperationCycle>> cycles;
	/**
	 * LinkedHashMap keeps queries in the order first registered, so refreshes follow it.
	 * Registering an existing query again replaces its handle but keeps its place.
	 */
	private final Map<NetworkQuery, LoadHandle> locationQueries = new LinkedHashMap<NetworkQuery, LoadHandle>();

	LocationQueryTracker(Source<OperationMessage<ActionType>> actions, Sink<EventRecord<NetworkQuery, OperationCycle>> cycles,
			BaseComponent component, AppContext context) {
		this.cycles = cycles;
		// The tracker subscribes to all action messages as soon as it is built, so it must be
		// constructed before those messages are sent.
		actions.subscribe(AcceptAllFilter.<OperationMessage<ActionType>> getInstance(), this);
	}

	@Override
	public void handle(OperationCycle cycle, LoadHandle handle, NetworkQuery query) {
		// Only REGISTER of a BaseNetworkQuery that requires a location is recorded; other query
		// types are never refreshed here.
		if (cycle == OperationCycle.REGISTER && query instanceof BaseNetworkQuery && ((BaseNetworkQuery) query).isLocationRequired()) {
			locationQueries.put(query, handle);
		}
		// Every cycle is pushed, whether or not the query was recorded.
		cycles.push(new EventRecord<NetworkQuery, OperationCycle>(query, handle, cycle));
	}

	@Override
	public void accept(OperationMessage<ActionType> message) {
		MessageInfo<ActionType> envelope = message.getEnvelope();
		// The registration message of SHOW_LOCATIONS is ignored; only the later one refreshes
		// queries.
		if (envelope.getFirst() == ActionType.SHOW_LOCATIONS && !envelope.isRegistration()) {
			for (LoadHandle handle : locationQueries.values()) {
				handle.refresh();
			}
		}
	}
}
