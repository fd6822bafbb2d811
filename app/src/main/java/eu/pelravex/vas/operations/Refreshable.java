package eu.pelravex.vas.operations;

/**
 * Implemented by components whose data can be refreshed.
 */
public interface Refreshable
{
	/**
	 * Reloads the component's data, reporting no result or error to the caller.
	 */
	void refresh();
}
