/*
 * Minimal key-value store contract with lookup, store and removal by key.
 */
package eu.pelravex.android;

public interface Cache<K, V> {
	V get(K key);

	void put(K key, V value);

	V remove(K key);
}
