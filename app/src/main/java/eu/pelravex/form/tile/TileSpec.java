package eu.pelravex.form.tile;

/**
 * Position and size of a tile in the grid.
 */
public interface TileSpec {

	/**
	 * Returns tile width in grid cells
	 * 
	 * @return width in relation to other tiles from the grid
	 */
	public int getWidth();

	/**
	 * Returns tile height in grid cells
	 * @return height in relation to other tiles from the grid
	 */
	public int getHeight();

	/**
	 * Returns tile left position in grid
	 * @return left position in grid cells
	 */
	public int getX();

	/**
	 * Return tile top position in grid
	 * @return top position in grid cells
	 */
	public int getY();
}
