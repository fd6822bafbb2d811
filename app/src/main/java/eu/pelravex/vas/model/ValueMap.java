package eu.pelravex.vas.model;

import java.util.Collections;
import java.util.Map;

/**
 * Wraps a string-keyed map and converts stored String values to the requested class on demand.
 */
public class ValueMap {

	private Map<String, Object> values;
	private ValueResolver resolver;
	
	public interface ValueResolver {
		<T> T resolve (String value, Class<T> clazz);
	}

	protected static final ValueResolver defaultResolver = new DefaultValueResolver();

	public ValueMap(Map<String, Object> values) {
		this(values, defaultResolver);
	}

	public ValueMap(Map<String, Object> values, ValueResolver resolver) {
		this.resolver = resolver;
		// The map is kept, not copied, so getValue writes resolved values back into the caller's
		// map. A null map reads as empty.
		this.values = values == null? Collections.<String, Object>emptyMap(): values;
	}

	@SuppressWarnings("unchecked")
	protected <T> T getValue(String key, Class<T> vClass) {
		Object value = values.get(key);
		// Missing keys and null values both give null.
		if(value == null) {
			value = null;
		} else if(value instanceof String && !vClass.isInstance(value)) {
			//if stored value is String and is not of the requested class resolve that value
			value = resolver.resolve((String) value, vClass);
			// store the resolved value so it is not parsed again
			values.put(key, value);
		} else if(!vClass.isInstance(value)) {
			// Non-String values are never converted, only checked.
			throw new IllegalArgumentException("Invalid class passed, value class: " + value.getClass() + ", passed class: " + vClass);
		}
		return (T)value;
	}
}
