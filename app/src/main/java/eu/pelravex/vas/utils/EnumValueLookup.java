package eu.pelravex.vas.utils;

import eu.pelravex.android.utils.ObjectUtils;

import java.util.HashMap;
import java.util.Map;

public class EnumValueLookup {

	/**
	 * Enum classes are needed for caching. Map level is needed since all Enums are
	 * singletons. The first key is the class (i.e. as in Status.class). The second
	 * key is the value passed. The final value is the correspoinding Enum value from
	 * the Enum class which was used as a key on the first level.
	 */
	private static final Map<Class<?>, Map<Object, Enum>> CACHE = new HashMap<Class<?>, Map<Object, Enum>>();

	public static interface ValueProvider<V> {
		public V getValue();
	}

	/**
	 * Finds Enum element in E[] by value returned from ValueProvider.getValue<>()
	 * Returns defaultValue if not found by value
	 */
	public static <V, E extends Enum<E> & ValueProvider<V>> E findEnumByValue(final V value, final E[] values, final E defaultValue) {
		// The array's component type is the first-level cache key, so each enum class gets its own
		// value map.
		final Class<?> enumClass = values.getClass().getComponentType();
		E result;
		final Map<Object, Enum> valuesForEnum = CACHE.get(enumClass);
		if (valuesForEnum == null) {
			final Map<Object, Enum> newValuesForEnum = new HashMap<Object, Enum>(values.length);
			CACHE.put(enumClass, newValuesForEnum);
			result = findAndCacheEnum(value, values, defaultValue, newValuesForEnum);
		} else {
			// A miss here, including a value never searched before, falls through to a linear
			// search.
			result = (E) ObjectUtils.uncheckedCast(valuesForEnum.get(value));
			if (result == null) {
				result = findAndCacheEnum(value, values, defaultValue, valuesForEnum);
			}
		}
		return result;
	}

	private static <V, E extends Enum<E> & ValueProvider<V>> E findAndCacheEnum(
			final V value, final E[] values, final E defaultValue, final Map<Object, Enum> valuesForEnum) {
		// Whatever the search returns, the default included, is stored under this value. A later
		// call with the same value returns it without searching.
		final E entry = searchEnumByValue(value, values, defaultValue);
		valuesForEnum.put(value, entry);
		return entry;
	}

	public static <V, E extends Enum<E> & ValueProvider<V>> E searchEnumByValue(final V value, final E[] values, final E defaultValue) {
		// A null value never matches and yields defaultValue. Each enum's getValue() must not
		// return null, or equals() throws.
		if (value != null) {
			final int len = values.length;
			for (int i = 0; i < len; i++) {
				final E e = values[i];
				final V eValue = e.getValue();
				if (eValue.equals(value)) {
					return e;
				}
			}
		}
		return defaultValue;
	}
}
