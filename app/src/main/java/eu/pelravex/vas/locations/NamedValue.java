/*
 * Pairs a display name with a value; toString returns the name, so any widget that renders items
 * through toString shows the name.
 */
package eu.pelravex.vas.locations;

import eu.pelravex.android.style.Named;

/**
 * Przechowuje wartosc wraz z jej nazwa
 */
public class NamedValue<T> implements Named {
	private String name;
	private T value;

	public NamedValue(String name, T value) {
		this.name = name;
		this.value = value;
	}

	public T getValue() {
		return value;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return getName();
	}
}
