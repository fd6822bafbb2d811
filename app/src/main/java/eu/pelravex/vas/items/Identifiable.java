/*
 * Something with a string identifier, which the image item views use as the image name.
 */
package eu.pelravex.vas.items;

public interface Identifiable {

	String getIdentifier();

}
