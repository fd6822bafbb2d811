/*
 * Returns a value for the given parameter directly, with no consumer.
 */
package eu.pelravex.operations;

public interface Fetcher<T, P> {
	T get(P key);
}
