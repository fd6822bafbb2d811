package eu.pelravex.operations;

/**
 * Basic consumer interface. Can be used to inform anyone about a result.
 */
public interface Consumer<T> {
	/**
	 * Called when data should be delivered.
	 */
	void accept(T data);
}
