/*
 * Loads a model by name; callers here treat null as not found.
 */
package eu.pelravex.config;

public interface ModelLoader<T> {

	public T load(String name);
}
