/*
 * Extends the background and padding style of a TilesView with horizontal and vertical spacing.
 * onInit loads both spacing values from the stylesheet into a SpacingStyle, and onApply later
 * pushes them to the view through the shared setter, so init must run before apply or the unset
 * values are skipped.
 */
package eu.pelravex.form.tile;

import android.view.View;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.PaddingBuilder;
import eu.pelravex.android.style.ValueLookup;
import eu.pelravex.config.KeyLookup;

public class TilesStyle extends BackgroundStyle {

	public static class Factory extends PaddingBuilder.PaddingFactory {

	  public Factory(KeyLookup key) {
	    super(key);
	  }

	  @Override
	  protected PaddingBuilder build(ValueLookup value, KeyLookup key) {
	    return createStyle(value, key);
	  }

	  protected TilesStyle createStyle(ValueLookup value, KeyLookup<Integer> key) {
	    return new TilesStyle(value, key);
	  }
	}
	
	private SpacingStyle style;
	/**
	 * Holds no state, so one instance serves every style.
	 */
	private static final SpacingStyle.Setter<TilesView> spacingSetter = new SpacingSetter();

	public TilesStyle(ValueLookup value, KeyLookup<Integer> key) {
	    super(value, key);
	    style = new SpacingStyle(key);
	}

	private void applyVerticalSpacing(TilesView target) {
	  style.applyVertical(spacingSetter, target);
	}

	private void applyHorizontalSpacing(TilesView target) {
	  style.applyHorizontal(spacingSetter, target);
	}

	@Override
	protected void onApply(View target) {
	  super.onApply(target);
	  // Only TilesView targets receive spacing; other views get just the base style.
	  if (target instanceof TilesView) {
	    TilesView tilesView = (TilesView) target;
	    applyHorizontalSpacing(tilesView);
	    applyVerticalSpacing(tilesView);
	  }
	}

  @Override
  protected void onInit(ValueLookup value) {
    super.onInit(value);
    style.loadStyle(value);
  }
}
