/*
 * Checks the tile grid end to end: three tiles go to a TileAdapter over a TilesView, the view is
 * measured at a fixed width and laid out, and the test then reads the size each tile was told, the
 * child views' positions and the tile a click reports. One Tile object serves as both the tile's
 * placement and its view factory, so the adapter's mapper returns it unchanged.
 */
package eu.pelravex.form.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import eu.pelravex.android.style.StyleNode;

/** Menu tiles as the menu screen lays them out: a grid of cells, each tile clickable. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TileAdapterTest {

	static class Tile implements TileSpec, TileItem {
		final int x, y, width, height;
		/**
		 * Every onSize call appends width x height, so a test sees both the size and how often it
		 * was reported.
		 */
		final List<String> sizes = new ArrayList<String>();

		Tile(int x, int y, int width, int height) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
		}

		public int getWidth() { return width; }
		public int getHeight() { return height; }
		public int getX() { return x; }
		public int getY() { return y; }
		public View createView(Context context) { return new TextView(context); }
		public void onSize(View view, int w, int h) { sizes.add(w + "x" + h); }
		public void initialize(StyleNode styleNode) { }
		public String getStyleName() { return "Tile"; }
	}

	@Test
	public void tilesFillTheirGridCellsAndReportClicks() {
		TilesView view = new TilesView(RuntimeEnvironment.getApplication());
		final List<Tile> clicked = new ArrayList<Tile>();
		TileAdapter<Tile> adapter = new TileAdapter<Tile>(view, (tile, v) -> clicked.add(tile), tile -> tile);
		Tile wide = new Tile(0, 0, 2, 1);
		Tile left = new Tile(0, 1, 1, 1);
		Tile right = new Tile(1, 1, 1, 1);
		adapter.setTiles(Arrays.asList(wide, left, right), 50);
		view.setHorizontalSpacing(10);

		// The height is left unspecified, so the view must derive it from the width and the row
		// ratio.
		view.measure(MeasureSpec.makeMeasureSpec(410, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

		// 410 px + one spacing over 2 cells is 210 px a cell; rows are half as high (ratio 50%)
		assertEquals(410, view.getMeasuredWidth());
		assertEquals(210, view.getMeasuredHeight());
		assertEquals(Arrays.asList("410x105"), wide.sizes);
		// Child 2 is the right-hand tile at column 1, row 1: its left is 1 × 210 = 210, its top is
		// 1 × 105 = 105, and its width is 210 − 10 spacing = 200. The click below confirms that
		// children follow the list's order.
		View third = view.getChildAt(2);
		assertEquals(210, third.getLeft());
		assertEquals(105, third.getTop());
		assertEquals(200, third.getWidth());
		third.performClick();
		assertSame(right, clicked.get(0));
	}
}
