/*
 * Fluent builder over a HashMap. put returns the builder so calls chain, and getMap returns that
 * same map.
 */
package eu.pelravex.android.utils.collection;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder<T, S> {

	private Map<T, S> map = new HashMap<T, S>();

	public MapBuilder<T, S> put(T key, S value) {
		map.put(key, value);
		return this;
	}

	public Map<T, S> getMap() {
		return map;
	}
}
