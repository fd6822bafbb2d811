/*
 * Styles progress bars: onInit reads two drawables from the style source, and onApply, after the
 * inherited background work, layers them into the bar's progress drawable. Both fields stay null
 * until onInit runs, so before then onApply does only the inherited work.
 */
package eu.pelravex.vas.style;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.ColorValueResolver;
import eu.pelravex.android.style.Styleable;
import eu.pelravex.android.style.StyleableFactory;
import eu.pelravex.android.style.ValueLookup;
import eu.pelravex.android.utils.DrawableUtils;
import eu.pelravex.android.utils.ObjectUtils;

public class ProgressBarStyle extends BackgroundStyle {

    private Drawable currentProgressDrawable;
    private Drawable remainingProgressDrawable;

    public ProgressBarStyle(ValueLookup styleSource) {
	super(styleSource, SystemResources.INSTANCE);
    }

    @Override
    protected void onApply(View target) {
	super.onApply(target);
	if (target instanceof ProgressBar) {
	    // Both drawables are needed. If either key is missing, the bar keeps its existing progress
	    // drawable.
	    if (this.remainingProgressDrawable != null && this.currentProgressDrawable != null) {
		// newDrawable gives each styled bar its own instances, so bars styled by one
		// ProgressBarStyle do not share a drawable's bounds or level.
		ObjectUtils.castTo(target, ProgressBar.class).setProgressDrawable(
			DrawableUtils.createProgressLayer(this.remainingProgressDrawable.getConstantState().newDrawable(),
				this.currentProgressDrawable.getConstantState().newDrawable()));
	    }
	}
    }

    @Override
    protected void onInit(ValueLookup styleSource) {
	super.onInit(styleSource);
	this.currentProgressDrawable = styleSource.lookup("currentProgress", ColorValueResolver.INSTANCE);
	this.remainingProgressDrawable = styleSource.lookup("remainingProgress", ColorValueResolver.INSTANCE);
    }

    public static class ProgressBarStyleFactory implements StyleableFactory<ProgressBarStyle> {
	public ProgressBarStyle createProgressBar(ValueLookup styleSource) {
	    return new ProgressBarStyle(styleSource);
	}

	@Override
	public ProgressBarStyle create(ValueLookup source) {
	    return createProgressBar(source);
	}
    }

}
