/*
 * Pulls the data object out of a list item, also as a generic Converter.
 */
package eu.pelravex.vas.list.items;

import eu.pelravex.android.Converter;

public class ItemDataExtractor<V> implements Converter {
	/**
	 * One raw instance is shared for every V. The cast in extract is unchecked, so a wrong V
	 * surfaces only where the caller uses the result.
	 */
	private static final ItemDataExtractor INSTANCE = new ItemDataExtractor();

	public static <V> ItemDataExtractor<V> getInstance() {
		return INSTANCE;
	}

	public V extract(BaseListItem convertable) {
		return (V) convertable.getData();
	}

	@Override
	public Object convert(Object o) {
		return extract((BaseListItem) o);
	}
}
