/*
 * Self-typed contract exposing child configurations of the same type.
 */
package eu.pelravex.config.model;

import java.util.List;

public interface Configurable<C extends Configurable<C>> {
	List<C> getSubConfigurations();
}
