/*
 * Receives a value through applyValue; ValueUpdater pushes its computed values into it.
 */
package eu.pelravex.form;

public interface ValueSetter<V> {

	void applyValue(V value);

}
