package eu.pelravex.form.input;

import eu.pelravex.form.ValueSetter;
import eu.pelravex.form.ValueUpdater;

/**
 * Input that is able to hold a resolver in order to update its value.
 * 
 */
public interface ResolvableInput<V> extends ValueSetter<V>, ViewInput<V> {

	/**
	 * Sets the ValueUpdater this input uses to update its value.
	 */
	void setValueResolver(ValueUpdater<V> resolver);
}
