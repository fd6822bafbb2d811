/*
 * Lets a component's listeners subscribe to the event channels of its queries. Each subscribe or
 * bind method takes a converter that turns the raw body (an Integer status, an Exception, an
 * action MessageInfo or a cycle) into the listener's event type. The listener is a MappingRegistry
 * of query-keyed records, so several channels can feed one registry.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.android.Converter;
import eu.pelravex.android.event.MappingRegistry;
import eu.pelravex.android.event.Source;
import eu.pelravex.operations.event.CycleProvider;
import eu.pelravex.operations.event.EventRecord;
import eu.pelravex.operations.event.MessageInfo;
import eu.pelravex.operations.event.OperationCycle;
import eu.pelravex.operations.outcome.ExceptionHolder;
import eu.pelravex.operations.outcome.StatusCode;
import eu.pelravex.vas.actions.ActionType;

/**
 * The event channels of a component's queries (statuses, exceptions, actions, cycles, failure
 * reasons), to which listeners subscribe with a body converter.
 */
public interface OperationEventRegistry {
	<E extends StatusCode> void subscribeToStatuses(Converter<Integer, E> converter, MappingRegistry<EventRecord<NetworkQuery, E>> listener);

	<E, BusEvent> void subscribeToEvents(Converter<? super BusEvent, E> bodyMapper, MappingRegistry<EventRecord<NetworkQuery, E>> listener,
			Source<EventRecord<NetworkQuery, BusEvent>> bus);

	<E extends ExceptionHolder> void subscribeToExceptions(Converter<Exception, E> converter, MappingRegistry<EventRecord<NetworkQuery, E>> listener);

	<E extends MessageInfo<ActionType>> void bindEvents(Converter<? super MessageInfo<ActionType>, E> converter,
			MappingRegistry<EventRecord<NetworkQuery, E>> listener);

	/**
	 * Failure reasons, unlike the other channels, are exposed as a source that callers subscribe
	 * to directly, without a converter.
	 */
	Source<EventRecord<NetworkQuery, OperationFailureReason>> getEvents();

	<E extends CycleProvider> void bindCycles(Converter<? super OperationCycle, E> converter, MappingRegistry<EventRecord<NetworkQuery, E>> listener);
}
