/*
 * Registry of consumers keyed by message type that routes each message to the consumer for that
 * type. It is itself a consumer, so it can be plugged in wherever messages are pushed.
 */
package eu.pelravex.vas.actions;

import eu.pelravex.android.KeyedRegistry;
import eu.pelravex.android.event.Consumer;
import eu.pelravex.operations.event.MessageInfo;

public class ChannelEventRouter<Type> extends KeyedRegistry<Type, Consumer<MessageInfo<Type>>> implements Consumer<MessageInfo<Type>> {

	public void routeEvent(MessageInfo<Type> event) {
		// Only registration messages are routed; every other message is dropped here.
		if (event.isRegistration()) {
			// Looks up the consumer by the message's first element through getWithDefault.
			Consumer<MessageInfo<Type>> listener = getWithDefault(event.getFirst());

			// With no consumer for the key, the message is ignored.
			if (listener != null) {
				listener.accept(event);
			}
		}

	}

	@Override
	public void accept(MessageInfo<Type> event) {
		routeEvent(event);
	}

}
