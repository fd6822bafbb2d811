package eu.pelravex.operations;

/**
 * Anything implementing this interface can be run.
 */
public interface Deliverable {
	/**
	 * Runs operation.
	 */
	void run();
}
