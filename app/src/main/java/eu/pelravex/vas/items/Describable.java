/*
 * Something that can give a description text for display.
 */
package eu.pelravex.vas.items;

public interface Describable {
	String getDescriptionText();
}
