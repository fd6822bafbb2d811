/*
 * Gives the type string that is used to choose how a resource is built.
 */
package eu.pelravex.vas.style.model;

public interface TypedResource {
	
	String getType();
}
