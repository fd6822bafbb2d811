/*
 * Read-through cache over a delegate: on a miss it computes the value and stores it there before
 * returning it.
 */
package eu.pelravex.android;

public abstract class ComputingCache<K, V> implements Cache<K, V> {
	private Cache<K, V> delegate;

	protected ComputingCache(Cache<K, V> delegate) {
		this.delegate = delegate;
	}

	@Override
	public V get(K key) {
		V result = delegate.get(key);
		// A computed null still reads as a miss and is recomputed each time.
		if (result == null) {
			result = compute(key);
			delegate.put(key, result);
		}
		return result;
	}

	@Override
	public void put(K key, V value) {
		delegate.put(key, value);
	}

	@Override
	public V remove(K key) {
		return delegate.remove(key);
	}

	protected abstract V compute(K key);
}
