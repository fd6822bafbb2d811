/*
 * Predicate deciding whether a configuration takes part in layer collection.
 */
package eu.pelravex.config;

public interface ConfigurationFilter<C> {

	public boolean accept(C configuration);
}
