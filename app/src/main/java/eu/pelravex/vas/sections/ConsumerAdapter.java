package eu.pelravex.vas.sections;

import eu.pelravex.form.ValueSetter;
import eu.pelravex.vas.ui.Consumer;

/**
 * Wraps a value consumer so that it works as a form value setter.
 */
public class ConsumerAdapter<V>implements ValueSetter<V> {
	/**
	 * Can be any consumer of a supertype of V, so a broader consumer can take narrower values.
	 */
	private final Consumer<? super V> consumer;

	public ConsumerAdapter(Consumer<? super V> consumer) {
		this.consumer = consumer;
	}

	@Override
	public void applyValue(V parameters) {
		consumer.accept(parameters);
	}
}
