/*
 * Describes an action by its type and a map of raw named parameters.
 */
package eu.pelravex.vas.actions;

import java.util.Map;

public interface ActionDescriptor {
	ActionType getActionType();

	Map<String, Object> getParams();
}
