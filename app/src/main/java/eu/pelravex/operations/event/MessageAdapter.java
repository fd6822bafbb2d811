/*
 * Filters operation messages by comparing each message's target with the key given at
 * construction.
 */
package eu.pelravex.operations.event;

import eu.pelravex.android.event.KeyFilter;

public class MessageAdapter<ActionType> extends KeyFilter {
	public MessageAdapter(Object key) {
		super(key);
	}

	protected Object extractTarget(OperationMessage message) {
		return message.getTarget();
	}

	@Override
	protected Object extractKey(Object o) {
		return extractTarget((OperationMessage) o);
	}
}
