/*
 * One type combining form view, size callback and style name for tiles.
 */
package eu.pelravex.form.tile;

import eu.pelravex.form.StyledFormView;

public interface TileItem extends StyledFormView, TileSizer, Styled{	
}
