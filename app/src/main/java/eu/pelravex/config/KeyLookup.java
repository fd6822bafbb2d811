/*
 * Looks up a value of type T by a string id.
 */
package eu.pelravex.config;

public interface KeyLookup<T> {

	public T lookup(String id);
}
