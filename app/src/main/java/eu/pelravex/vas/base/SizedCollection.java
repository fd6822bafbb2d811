/*
 * Adds an element count to the emptiness check for collection-like types.
 */
package eu.pelravex.vas.base;

public interface SizedCollection extends Emptiable{
	int getSize();
}
