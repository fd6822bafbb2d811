/*
 * Routes each incoming event to a per-action handler and reports operation messages back to the
 * queries waiting on them. handle extracts the action type and the parameter from the event and
 * passes the parameter to the handler registered for that action. subscribe and unsubscribe each
 * build a new QueryEventRouter that records query links and enqueues parameters to the given
 * result queue. Every router registers its state under this binder's restorable component. When a
 * router receives an operation message, it calls deliver, which forwards the envelope once per
 * linked query to messageHandler.
 */
package eu.pelravex.operations.event;

import android.os.Parcelable;
import android.util.Pair;

import eu.pelravex.android.Converter;
import eu.pelravex.android.KeyedRegistry;
import eu.pelravex.android.event.Source;
import eu.pelravex.android.lifecycle.RestorableComponent;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.LoadHandle;
import eu.pelravex.operations.Queue;
import eu.pelravex.operations.Registrar;

import java.util.Collection;

/**
 * Routes events to the handler registered for their action and delivers
 * operation messages to the linked queries.
 */
public class LifecycleBinder<Query extends Parcelable, Event, ActionType, Param> implements
		Registrar<ActionType, Param>, EventHandler<Event, Query>,
		QueryEventRouter.BatchDelivery<Query, ActionType> {
	private Source<? extends EventRecord<? extends Query, OperationCycle>> cycleRegistry;
	private EventHandler<? super MessageInfo<ActionType>, ? super Query> messageHandler;
	private KeyedRegistry<ActionType, EventHandler<? super Param, ? super Query>> paramHandlers;
	private Converter<? super Event, ActionType> actionExtractor;
	private Converter<? super Event, ? extends Param> paramExtractor;
	private StateRegistry lifecycle;

	public LifecycleBinder(StateRegistry stateRegistry,
			Source<? extends EventRecord<? extends Query, OperationCycle>> cycleRegistry,
			EventHandler<? super MessageInfo<ActionType>, ? super Query> messageHandler,
			Converter<? super Event, ? extends Param> paramExtractor,
			Converter<? super Event, ActionType> actionExtractor,
			KeyedRegistry<ActionType, EventHandler<? super Param, ? super Query>> paramHandlers,
			String suffix) {
		this.messageHandler = messageHandler;
		this.cycleRegistry = cycleRegistry;
		this.paramExtractor = paramExtractor;
		this.actionExtractor = actionExtractor;
		this.paramHandlers = paramHandlers;
		// The component name joins the runtime class name and suffix, so binders of the same class
		// get distinct names only through distinct suffixes.
		this.lifecycle = new RestorableComponent(stateRegistry, getClass().getName() + suffix);
	}

	private QueryEventRouter<Param, Query, ActionType> createRouter(ActionType type,
			Queue<? extends Param> resultQueue, Source<OperationMessage<ActionType>> stateSource) {
		QueryEventRouter router = new QueryEventRouter(resultQueue, this);
		// The action type's string becomes the router's contract, so each action's saved links are
		// kept under a separate state key.
		router.register(lifecycle, type.toString(), cycleRegistry, stateSource);
		return router;
	}

	@Override
	public void handle(Event event, LoadHandle operation, Query query) {
		ActionType action = actionExtractor.convert(event);
		// With a null handler the event is dropped, and the parameter is never extracted.
		EventHandler<? super Param, ? super Query> handler = paramHandlers.getWithDefault(action);
		if (handler != null)
			handler.handle(paramExtractor.convert(event), operation, query);
	}

	@Override
	public void subscribe(ActionType type, Queue<? extends Param> resultQueue,
			Source<OperationMessage<ActionType>> stateSource) {
		QueryEventRouter<Param, Query, ActionType> router =
				createRouter(type, resultQueue, stateSource);
		// The new router becomes this action's parameter handler, so each handled parameter is
		// linked to its query and enqueued on resultQueue.
		paramHandlers.put(type, router);
	}

	@Override
	public void deliver(Collection<Pair<? extends Query, LoadHandle>> queries,
			OperationMessage<ActionType> message) {
		// The same envelope goes to every pair, and an empty collection makes no calls.
		for (Pair<? extends Query, LoadHandle> pair : queries)
			messageHandler.handle(message.getEnvelope(), pair.second, pair.first);
	}

	@Override
	public void unsubscribe(ActionType type, Queue<? extends Param> resultQueue,
			Source<OperationMessage<ActionType>> stateSource) {
		QueryEventRouter<Param, Query, ActionType> router =
				createRouter(type, resultQueue, stateSource);
		// The router is stored as the registry default rather than under type.
		paramHandlers.setDefault(router);
	}
}
