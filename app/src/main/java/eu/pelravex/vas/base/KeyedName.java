/*
 * Holds one value and derives the display name from it through the subclass's formatName. The name
 * is recomputed on every call, so it always follows the stored value.
 */
package eu.pelravex.vas.base;

import eu.pelravex.android.style.Named;

public abstract class KeyedName<T> implements Named {
	private T value;
	
	protected KeyedName(final T value) {
		this.value = value;
	}
	
	public T getValue() {
		return value;
	}
	
	@Override
	public String getName() {
		return formatName(value);
	}

	protected abstract String formatName(T value);
}
