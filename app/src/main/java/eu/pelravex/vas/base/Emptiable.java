/*
 * Declares a single check for whether an implementer holds no content.
 */
package eu.pelravex.vas.base;

public interface Emptiable {
	boolean isEmpty();
}
