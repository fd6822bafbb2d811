package eu.pelravex.vas.sections;

import eu.pelravex.form.ValueSetter;
import eu.pelravex.vas.ui.ValueConsumer;

/**
 * Wraps a value consumer so that it works as a form value setter.
 */
public class ConsumerAdapter<V>implements ValueSetter<V> {
	/**
	 * Can be any consumer of a supertype of V, so a broader consumer can take narrower values.
	 */
	private final ValueConsumer<? super V> consumer;

	public ConsumerAdapter(ValueConsumer<? super V> consumer) {
		this.consumer = consumer;
	}

	@Override
	public void applyValue(V parameters) {
		consumer.accept(parameters);
	}
}
