/*
 * Consumer registered for proxy action types that puts the action carried by a message back on the
 * component's dispatcher queue.
 */
package eu.pelravex.vas.base.components;

import eu.pelravex.android.event.Consumer;
import eu.pelravex.operations.event.MessageInfo;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.actions.TypedActionResult;

class ProxyActionListener implements Consumer {
	@SuppressWarnings("rawtypes")
	final BaseComponent component;

	@SuppressWarnings("rawtypes")
	ProxyActionListener(BaseComponent component) {
		this.component = component;
	}

	public void forward(MessageInfo<ActionType> eventArg) {
		// The message's register key is cast to TypedActionResult, so a key of another type throws
		// ClassCastException.
		TypedActionResult forwardableAction = (TypedActionResult) eventArg.getRegisterKey();
		component.actionHandler.enqueue(forwardableAction);
	}

	@Override
	public void accept(Object value) {
		forward((MessageInfo<ActionType>) value);
	}
}
