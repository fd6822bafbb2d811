/*
 * Cache backed by a map, a HashMap unless one is supplied; subclasses reach the map through
 * getMap.
 */
package eu.pelravex.android;

import java.util.HashMap;
import java.util.Map;

public class MapCache<K, V> implements Cache<K, V> {
	private Map<K, V> map;

	public MapCache() {
		this(new HashMap<K, V>());
	}

	/**
	 * The given map is used directly, not copied.
	 */
	public MapCache(Map<K, V> map) {
		this.map = map;
	}

	@Override
	public V get(K key) {
		return map.get(key);
	}

	protected Map<K, V> getMap() {
		return map;
	}

	@Override
	public void put(K key, V value) {
		map.put(key, value);
	}

	@Override
	public V remove(K key) {
		return map.remove(key);
	}
}
