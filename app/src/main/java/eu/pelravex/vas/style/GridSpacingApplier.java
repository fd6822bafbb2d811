/*
 * Lets the tile spacing style set horizontal and vertical spacing on a GridView by passing each
 * value straight to the matching GridView setter.
 */
package eu.pelravex.vas.style;

import android.widget.GridView;

import eu.pelravex.form.tile.SpacingStyle;

final class GridSpacingApplier implements SpacingStyle.Setter<GridView> {

	@Override
	public void setHorizontal(int spacing, GridView widget) {
		widget.setHorizontalSpacing(spacing);
	}

	@Override
	public void setVertical(int spacing, GridView widget) {
		widget.setVerticalSpacing(spacing);
	}

}
