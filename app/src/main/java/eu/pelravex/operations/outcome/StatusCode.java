package eu.pelravex.operations.outcome;

/**
 * Integer result code; OutcomeDispatcher reports only positive values.
 */
public interface StatusCode {
	/**
	 * Returns the status code of the outcome.
	 */
	int getCode();
}
