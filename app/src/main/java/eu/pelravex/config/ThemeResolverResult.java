/*
 * Resolves a name to a result of type T.
 */
package eu.pelravex.config;

public interface ThemeResolverResult<T> {

	public T resolve(String name);
}
