/*
 * Loads a value by key from an inner loader, converts it once, and caches the result per key.
 */
package eu.pelravex.config;

import java.util.HashMap;
import java.util.Map;

public abstract class ConvertingCache<T, N> implements ModelLoader<N> {

	private Map<String, N> values = new HashMap<>();

	private ModelLoader<T> loader;

	public ConvertingCache(ModelLoader<T> loader) {
		super();
		this.loader = loader;
	}

	protected abstract N convert(T object);

	@Override
	public N load(String key) {

		N object = values.get(key);
		// The containsKey check keeps a cached null in place, so a key with no source is loaded
		// only once.
		if (object == null && !values.containsKey(key)) {
			T src = loader.load(key);
			if (src != null) {
				object = convert(src);
			}
			values.put(key, object);
		}

		return object;
	}

}
