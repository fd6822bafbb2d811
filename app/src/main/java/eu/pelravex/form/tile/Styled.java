/*
 * Gives the name TileAdapter uses to pick an item's child style node.
 */
package eu.pelravex.form.tile;

public interface Styled {
	public String getStyleName();
}
