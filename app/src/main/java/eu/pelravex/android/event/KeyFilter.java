/*
 * Accepts events whose extracted key equals the stored key; the stored key must not be null.
 */
package eu.pelravex.android.event;

public abstract class KeyFilter<E> implements Filter<E> {
	private Object key;

	protected KeyFilter(Object key) {
		this.key = key;
	}

	@Override
	public boolean test(E event) {
		return key.equals(extractKey(event));
	}

	protected abstract Object extractKey(E event);
}
