/*
 * Declares a type that can combine itself with a previous instance of T.
 */
package eu.pelravex.vas.model;

public interface Mergeable<T> {
	public void mergePrevious(T prev);
}
