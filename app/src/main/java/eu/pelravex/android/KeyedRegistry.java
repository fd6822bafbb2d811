/*
 * Hash map of keyed values plus an optional default that getWithDefault returns when a lookup
 * finds nothing.
 */
package eu.pelravex.android;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class KeyedRegistry<K, S> {
	private Map<K, S> map = new HashMap<K, S>();
	private S defaultValue;

	public KeyedRegistry() {
	}

	public KeyedRegistry(S defaultValue) {
		this.defaultValue = defaultValue;
	}

	public S getDefault() {
		return defaultValue;
	}

	public S get(K k) {
		return map.get(k);
	}

	public final void put(K k, S s) {
		map.put(k, s);
	}

	public S getOrDefault(K k, S d) {
		// Calls the overridable get, so a subclass's lookup rule applies here too; a stored null
		// counts as missing.
		S result = get(k);
		return result != null ? result : d;
	}

	public Collection<S> values() {
		return map.values();
	}

	public void setDefault(S defaultValue) {
		this.defaultValue = defaultValue;
	}

	public S getWithDefault(K k) {
		return getOrDefault(k, defaultValue);
	}

	protected Map<K, S> getMap() {
		return map;
	}
}
