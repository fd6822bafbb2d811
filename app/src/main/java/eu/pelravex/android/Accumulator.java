/*
 * Iterable collection whose only declared mutator is add.
 */
package eu.pelravex.android;

public interface Accumulator<E> extends Iterable<E> {
	void add(E item);
}
