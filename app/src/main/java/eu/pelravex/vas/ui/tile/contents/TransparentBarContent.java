/*
 * Reuses the title tile layout under the style name "TransparentBar" and exposes a
 * semi-transparent black color constant that is parsed once.
 */
package eu.pelravex.vas.ui.tile.contents;

import android.graphics.Color;

import eu.pelravex.vas.menu.model.Tile;

public class TransparentBarContent extends TitleContent {
    public final static int BACKGROUND_COLOR = Color.parseColor("#64000000");

    public TransparentBarContent(Tile t) {
        super(t);
    }

    @Override public String getStyleName() {
        return "TransparentBar";
    }
}
