/*
 * Routes an action message to a handler chosen by the message's first value. The success registry
 * is used when the message reports registration, and the failure registry otherwise. Messages
 * arrive either directly through handle or wrapped in an event record through accept and
 * dispatchEvent, which unpack the record into message, operation handle and query. Both registries
 * are exposed through getters, so callers must fill them before events arrive.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.android.KeyedRegistry;
import eu.pelravex.android.event.Consumer;
import eu.pelravex.operations.LoadHandle;
import eu.pelravex.operations.event.EventHandler;
import eu.pelravex.operations.event.EventRecord;
import eu.pelravex.operations.event.MessageInfo;
import eu.pelravex.vas.actions.ActionType;

public class ActionDispatcher
		implements
			Consumer<EventRecord<NetworkQuery, MessageInfo<ActionType>>>,
			EventHandler<MessageInfo<ActionType>, NetworkQuery>
{
	/**
	 * Handlers keyed by action type, used only for messages whose isRegistration is true;
	 * failureHandlers below takes every other message.
	 */
	private KeyedRegistry<ActionType, EventHandler<? super MessageInfo<ActionType>, ? super NetworkQuery>> successHandlers = new KeyedRegistry<ActionType, EventHandler<? super MessageInfo<ActionType>, ? super NetworkQuery>>();
	private KeyedRegistry<ActionType, EventHandler<? super MessageInfo<ActionType>, ? super NetworkQuery>> failureHandlers = new KeyedRegistry<ActionType, EventHandler<? super MessageInfo<ActionType>, ? super NetworkQuery>>();

	public KeyedRegistry<ActionType, EventHandler<? super MessageInfo<ActionType>, ? super NetworkQuery>> getSuccessHandlers()
	{
		return successHandlers;
	}

	public void handle(MessageInfo<ActionType> action, LoadHandle handle, NetworkQuery query)
	{
		KeyedRegistry<ActionType, EventHandler<? super MessageInfo<ActionType>, ? super NetworkQuery>> registry;
		if (action.isRegistration())
		{
			registry = successHandlers;
		}
		else
		{
			registry = failureHandlers;
		}
		// A null result means no handler applies, and the message is then dropped without any
		// call.
		EventHandler<? super MessageInfo<ActionType>, ? super NetworkQuery> virtualAction = registry.getWithDefault(action.getFirst());
		if (virtualAction != null)
		{
			virtualAction.handle(action, handle, query);
		}
	}

	public void dispatchEvent(EventRecord<NetworkQuery, MessageInfo<ActionType>> event)
	{
		// The record's operation is what the chosen handler receives as its LoadHandle.
		handle(event.getEvent(), event.getOperation(), event.getQuery());
	}

	public KeyedRegistry<ActionType, EventHandler<? super MessageInfo<ActionType>, ? super NetworkQuery>> getFailureHandlers()
	{
		return failureHandlers;
	}

	@Override
	public void accept(EventRecord<NetworkQuery, MessageInfo<ActionType>> eventRecord)
	{
		dispatchEvent(eventRecord);
	}
}
