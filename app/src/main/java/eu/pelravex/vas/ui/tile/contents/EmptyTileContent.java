/*
 * Placeholder tile that shows an empty, transparent FrameLayout, ignores size changes and styling,
 * and reports the style name "Empty".
 */
package eu.pelravex.vas.ui.tile.contents;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.form.tile.TileItem;

public class EmptyTileContent implements TileItem {
	@Override
	public View createView(Context context) {
		FrameLayout result = new FrameLayout(context);
		// 0x0 has zero alpha, so whatever lies behind the tile shows through.
		result.setBackgroundColor(0x0);
		return result;
	}

	@Override
	public void onSize(View view, int width, int height) {
	}

	@Override
	public void initialize(StyleNode node) {
	}

	@Override
	public String getStyleName() {
		return "Empty";
	}
}
