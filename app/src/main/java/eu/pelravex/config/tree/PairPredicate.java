/*
 * Tests whether two values count as equivalent, used to group configurations.
 */
package eu.pelravex.config.tree;

public interface PairPredicate<C> {
	boolean matches(C a, C b);
}
