/*
 * Narrows the inherited action-type check so that it only passes messages whose envelope is a
 * registration; test treats every incoming event as an OperationMessage.
 */
package eu.pelravex.vas.locations;

import eu.pelravex.operations.event.OperationMessage;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.actions.ResultEventHandler;

final class LocationActionFilter extends ResultEventHandler {

	LocationActionFilter(ActionType actionType) {
		super(actionType);
	}

	@Override
	public boolean test(Object event) {
		return acceptEvent((OperationMessage<ActionType>) event);
	}

	public boolean acceptEvent(OperationMessage<ActionType> event) {
		// The base check runs first and the && short-circuits, so the envelope is only read for
		// events the base already accepts.
		return super.test(event) && event.getEnvelope().isRegistration();
	}
}
