package eu.pelravex.vas.locations;

import eu.pelravex.vas.ui.FormInput;

/**
 * Zwraca aktualna wartosc kontrolki
 *
 *
 * @param <T> typ otrzymywanych wartości kontrolki widoku
 */
public abstract class BaseValueProvider<T> implements FormInput<T> {
	public abstract T currentValue();

	@Override
	public T transform() {
		// Returns currentValue, which subclasses supply.
		return currentValue();
	}
}
