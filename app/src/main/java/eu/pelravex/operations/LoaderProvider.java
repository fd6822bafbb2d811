/*
 * Hands out a loader for each result type bounded by R.
 */
package eu.pelravex.operations;

public interface LoaderProvider<Q, R> {
	<T extends R> Loader<Q, T> getLoader(Class<T> type);
}
