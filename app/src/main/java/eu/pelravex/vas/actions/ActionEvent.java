/*
 * Pair of an action type and its payload that also carries the sink for messages about that
 * action.
 */
package eu.pelravex.vas.actions;

import eu.pelravex.android.event.Sink;
import eu.pelravex.operations.event.MessageInfo;
import eu.pelravex.operations.event.TypedPair;

public class ActionEvent<Type, P> extends TypedPair<Type, P> {

	private Sink<MessageInfo<Type>> listener;

	/**
	 * Package-private, so only this package builds events; the listener is fixed here.
	 */
	ActionEvent(Type first, P second, Sink<MessageInfo<Type>> listener) {
		super(first, second);

		this.listener = listener;
	}

	public Sink<MessageInfo<Type>> getListener() {
		return listener;
	}

}
