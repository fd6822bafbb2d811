package eu.pelravex.vas.logic;

import eu.pelravex.form.ValueSetter;
import eu.pelravex.operations.Queue;

/**
 * Binds value setters to keys; a FormRegistry can also defer delivery until binding.
 */
public interface FormBinder {
	<T> void bind(String key, ValueSetter<? super T> valueSetter);

	/**
	 * @param queue receives a deferred setter if none is pending for the key yet
	 */
	<T> void bindOrDefer(String key, ValueSetter<? super T> valueSetter, Queue<ValueSetter<T>> queue);
}
