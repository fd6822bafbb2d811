/*
 * Exposes the parent reference of an item as a string.
 */
package eu.pelravex.config.model;

public interface Parented {
	String getParent();
}
