package eu.pelravex.vas.base;

/**
 * Declares a pluggable equality test between two values of the same type.
 */
public interface EqualityChecker<T> {
	boolean isEqual(T o1, T o2);
}
