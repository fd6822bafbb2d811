/*
 * Styles FixedRatingBar views with an empty and a filled drawable, taken from four style entries
 * that make a small pair and a big pair. onInit resolves all four once per style. apply then runs
 * for each view: it does the background step first, chooses a pair from the bar's isIndicator flag
 * and installs fresh copies of that pair.
 */
package eu.pelravex.vas.style;

import android.graphics.drawable.Drawable;
import android.view.View;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.ColorValueResolver;
import eu.pelravex.android.style.Styleable;
import eu.pelravex.android.style.StyleableFactory;
import eu.pelravex.android.style.ValueLookup;
import eu.pelravex.vas.ui.widget.FixedRatingBar;

public class RatingBarStyle extends BackgroundStyle {

    /**
     * Each of these may be null. A missing drawable disables only the pair it belongs to, because
     * apply checks both drawables of the chosen pair.
     */
    private Drawable smallEmptyDrawable;
    private Drawable smallFilledDrawable;
    private Drawable bigEmptyDrawable;
    private Drawable bigFilledDrawable;

    public RatingBarStyle(ValueLookup styleSource) {
	super(styleSource, SystemResources.INSTANCE);
    }

    /**
     * Indicator bars use the small pair, and interactive bars use the big pair.
     */
    private Drawable selectFilled(boolean indicator) {
	return indicator ? this.smallFilledDrawable : this.bigFilledDrawable;
    }

    /**
     * Uses the same rule as selectFilled, so empty and filled always come from the same size pair.
     */
    private Drawable selectEmpty(boolean indicator) {
	return indicator ? this.smallEmptyDrawable : this.bigEmptyDrawable;
    }

    @Override
    protected void onInit(ValueLookup styleSource) {
	super.onInit(styleSource);
	this.smallEmptyDrawable = styleSource.lookup("smallEmpty", ColorValueResolver.INSTANCE);
	this.smallFilledDrawable = styleSource.lookup("smallFilled", ColorValueResolver.INSTANCE);
	this.bigEmptyDrawable = styleSource.lookup("bigEmpty", ColorValueResolver.INSTANCE);
	this.bigFilledDrawable = styleSource.lookup("bigFilled", ColorValueResolver.INSTANCE);
    }

    /**
     * Overrides apply itself, unlike ProgressBarStyle, which overrides onApply. super.apply still
     * runs first, so the background is set before the drawables.
     */
    @Override
    public void apply(View target) {
	super.apply(target);
	if (target instanceof FixedRatingBar) {
	    FixedRatingBar ratingBar = (FixedRatingBar) target;
	    // Example: an indicator bar whose style defines only bigEmpty and bigFilled gets the small
	    // pair, finds it null and keeps its own drawables.
	    Drawable empty = selectEmpty(ratingBar.isIndicator());
	    Drawable filled = selectFilled(ratingBar.isIndicator());
	    // Both drawables of the chosen pair are required. Otherwise the bar keeps its drawables.
	    if (filled != null && empty != null) {
		// New instances from each constant state keep views from sharing one drawable object.
		ratingBar.setRatingBarDrawable(empty.getConstantState().newDrawable(), filled.getConstantState().newDrawable());
	    }
	}
    }

    public static class RatingBarStyleFactory implements StyleableFactory<RatingBarStyle> {
	/**
	 * Builds a new instance for each source, so drawables resolved in onInit are not shared
	 * between sources.
	 */
	public RatingBarStyle createRatingBar(ValueLookup styleSource) {
	    return new RatingBarStyle(styleSource);
	}

	@Override
	public RatingBarStyle create(ValueLookup source) {
	    return createRatingBar(source);
	}
    }

}
