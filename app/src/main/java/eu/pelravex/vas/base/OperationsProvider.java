/*
 * Gives access to an event-filtering operation that takes messages typed by ActionType and
 * produces an OperationResult. It also exposes an event registry as the task runner, and adds
 * context-info and lifecycle access.
 */
package eu.pelravex.vas.base;

import eu.pelravex.operations.event.MessageInfo;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.operations.EventFilteringOperation;
import eu.pelravex.vas.operations.OperationEventRegistry;
import eu.pelravex.vas.operations.OperationResult;

public interface OperationsProvider extends ContextInfoProvider, LifecycleProvider {
	EventFilteringOperation<MessageInfo<ActionType>, OperationResult> getOperations();

	OperationEventRegistry getTaskRunner();
}
