/*
 * Mutable name–value pair used as the common field form across providers, resolvers and binders.
 * Equality and hashing both cover name and value, and both handle nulls.
 */
package eu.pelravex.vas.binding;

import eu.pelravex.form.StyledValueField;

public class NamedValue<T> implements StyledValueField<T> {

	private String name;
	private T value;
	
	public NamedValue(String name, T value) {
		this.name = name;
		this.value = value;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		@SuppressWarnings("rawtypes")
		NamedValue that = (NamedValue) o;

		if (name != null ? !name.equals(that.name) : that.name != null)
			return false;
		if (value != null ? !value.equals(that.value) : that.value != null)
			return false;

		return true;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public int hashCode() {
		// Mixes the name hash with the value hash using the usual 31 multiplier. For example, a
		// name hash of 2 and a null value give 62.
		int result = name != null ? name.hashCode() : 0;
		result = 31 * result + (value != null ? value.hashCode() : 0);
		return result;
	}

	@Override
	public void setValue(T value) {
		this.value = value;
	}

	@Override
	public T getValue() {
		return value;
	}

}
