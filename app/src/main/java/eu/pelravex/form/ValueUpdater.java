package eu.pelravex.form;

/**
 * Computes a value, using the current one, and passes it to the given ValueSetter.
 */
public interface ValueUpdater<V> {

	/**
	 * Updates the given value setter with value calculated by this update using provided context
	 */
	void updateValue(ValueSetter<V> context, V currentValject);

}
