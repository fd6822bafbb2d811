/*
 * Action type paired with its typed payload, built directly or from a descriptor.
 */
package eu.pelravex.vas.actions;

public class ActionParamPair implements TypedActionResult {

	private ActionType actionType;

	private Object params;

	public ActionParamPair(ActionType actionType, Object params) {
		this.actionType = actionType;
		this.params = params;
	}

	public ActionParamPair(ActionDescriptor descriptor) {
		// The type converts the descriptor's raw map into the typed param object, which may be
		// null for parameterless types.
		this(descriptor.getActionType(), descriptor.getActionType().createParamObject(descriptor.getParams()));
	}

	@Override
	public ActionType getActionType() {
		return actionType;
	}

	@Override
	public Object getPayload() {
		return params;
	}

}
