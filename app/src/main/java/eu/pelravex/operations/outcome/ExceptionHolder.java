package eu.pelravex.operations.outcome;

/**
 * Common view of anything that may carry a failure; null means none was recorded.
 */
public interface ExceptionHolder {
	/** Returns encountered exception or null. */
	Exception getException();
}
