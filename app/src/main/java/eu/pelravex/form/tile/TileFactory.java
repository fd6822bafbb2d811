/*
 * Builds a tile's item; returning null makes TileAdapter skip that tile.
 */
package eu.pelravex.form.tile;

public interface TileFactory<T> {
	public TileItem create(T tile);
}
