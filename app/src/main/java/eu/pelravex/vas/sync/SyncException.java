/*
 * Unchecked exception for sync failures, optionally with the underlying cause.
 */
package eu.pelravex.vas.sync;

public class SyncException extends RuntimeException
{
	public SyncException(String message)
	{
		super(message);
	}
	
	public SyncException(String message, Throwable e)
	{
		super(message, e);
	}
}
