/*
 * Deliverable whose run subscribes the stored action subscriber to the stored lifecycle binder.
 * Each run repeats that subscribe call with the same pair.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.operations.Deliverable;
import eu.pelravex.operations.event.LifecycleBinder;
import eu.pelravex.vas.actions.ActionSubscriber;

class ActionRunner implements Deliverable
{
	final LifecycleBinder event;
	final ActionSubscriber action;
	final OperationsManager owner;

	ActionRunner(OperationsManager owner, ActionSubscriber action, LifecycleBinder event)
	{
		this.owner = owner;
		this.action = action;
		this.event = event;
	}

	@Override
	public void run()
	{
		action.subscribe(event);
	}
}
