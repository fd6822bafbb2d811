package eu.pelravex.operations;

/**
 * Consumes error noticed during some operation.
 */
public interface ErrorListener<Error> {
	/**
	 * Called when an error occured.
	 *
	 * @param error error
	 */
	void onError(Error error);
}
