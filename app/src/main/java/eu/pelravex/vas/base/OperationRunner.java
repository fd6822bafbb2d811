/*
 * Declares running an operation with a parameter and delivering its result to a value setter.
 */
package eu.pelravex.vas.base;

import eu.pelravex.form.ValueSetter;

public interface OperationRunner<V, P> {
	
	void run(ValueSetter<? super V> valueSetter, P param);
	
}
