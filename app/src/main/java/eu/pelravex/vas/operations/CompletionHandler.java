/*
 * Event handler that ignores the message and key and simply runs the given LoadHandle each time an
 * event is handled.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.operations.LoadHandle;
import eu.pelravex.operations.event.EventHandler;
import eu.pelravex.operations.event.MessageInfo;

class CompletionHandler implements EventHandler<MessageInfo, NetworkQuery>
{
	final OperationsManager owner;

	CompletionHandler(OperationsManager owner)
	{
		this.owner = owner;
	}

	@Override
	public void handle(MessageInfo event, LoadHandle handle, NetworkQuery key)
	{
		handle.run();
	}
}
