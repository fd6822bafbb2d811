/*
 * Defines a tile content with no state of its own: it selects the title_tile layout and the
 * "Title" style name and leaves the rest to BaseTileContent.
 */
package eu.pelravex.vas.ui.tile.contents;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.menu.model.Tile;

public class TitleContent extends BaseTileContent {
    public TitleContent(Tile t) {
        super(t);
    }

    @Override protected int getTarget() {
        return AppResourceIds.LayoutIds.title_tile;
    }

    @Override public String getStyleName() {
        return "Title";
    }
}
