/*
 * Treats two values as equal exactly when the long keys computed for them by the subclass match.
 */
package eu.pelravex.vas.base;

public abstract class HashKeyComparator<T> implements EqualityChecker<T> {

	protected abstract long hashOf(final T o);

	@Override
	public boolean isEqual(final T o1, final T o2) {
		return hashOf(o1) == hashOf(o2);
	}

}
