/*
 * Extends list-view styling with grid spacing. onInit lets the parent read its attributes and then
 * loads the spacing values into a SpacingStyle. onApply applies the parent's styling first, then
 * passes those spacing values to a GridView through a shared GridSpacingApplier. Views that are
 * not a GridView get only the parent's styling.
 */
package eu.pelravex.vas.style;

import android.view.View;
import android.widget.GridView;

import eu.pelravex.android.style.PaddingBuilder;
import eu.pelravex.android.style.ValueLookup;
import eu.pelravex.config.KeyLookup;
import eu.pelravex.form.tile.SpacingStyle;

public class GridViewStyle extends ListViewStyle {
	/**
	 * Holds no state, so one instance serves every GridViewStyle; it only forwards values to the
	 * GridView setters.
	 */
	private static final SpacingStyle.Setter<GridView> spacingApplier = new GridSpacingApplier();
	private SpacingStyle tileLayout;

	/**
	 * Spacing values are resolved through the same integer lookup as the parent's values.
	 */
	public GridViewStyle(ValueLookup attribute, KeyLookup<Integer> lookup) {
		super(attribute, lookup);
		tileLayout = new SpacingStyle(lookup);
	}

	private void applyHorizontalSpacing(GridView grid) {
		tileLayout.applyVertical(spacingApplier, grid);
	}

	private void applyVerticalSpacing(GridView grid) {
		tileLayout.applyHorizontal(spacingApplier, grid);
	}

	@Override
	protected void onApply(View view) {
		super.onApply(view);
		// Any other view type skips the spacing step without error.
		if (view instanceof GridView) {
			GridView grid = (GridView) view;
			applyVerticalSpacing(grid);
			applyHorizontalSpacing(grid);
		}
	}

	@Override
	protected void onInit(ValueLookup attribute) {
		super.onInit(attribute);
		tileLayout.loadStyle(attribute);
	}

	public static class GridViewStyleFactory extends PaddingBuilder.PaddingFactory {

		/**
		 * Integers are resolved through the app's system resources.
		 */
		protected GridViewStyleFactory() {
			super(SystemResources.INSTANCE);
		}

		@Override
		protected GridViewStyle build(ValueLookup lookup, KeyLookup<Integer> intParser) {
			return new GridViewStyle(lookup, intParser);
		}

	}

}
