package eu.pelravex.vas.operations;

import eu.pelravex.operations.LoadHandle;
import eu.pelravex.operations.event.EventHandler;

/**
 * Event handler that does nothing with the event.
 */
public class NoOpHandler implements EventHandler<Object, Object>
{
	/**
	 * Shared instance. handle ignores every argument, so the load handle is never run.
	 */
	public static final NoOpHandler INSTANCE = new NoOpHandler();

	@Override
	public void handle(Object event, LoadHandle handle, Object key)
	{
	}
}
