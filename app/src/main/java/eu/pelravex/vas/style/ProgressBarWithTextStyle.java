/*
 * Adds a text color to the progress bar styling for ProgressBarWithText widgets. onInit reads
 * textColor after ProgressBarStyle has read its two progress drawables, and onApply passes that
 * color to the widget once the parent has set the drawables.
 */
package eu.pelravex.vas.style;

import android.view.View;

import eu.pelravex.android.style.ColorParser;
import eu.pelravex.android.style.Styleable;
import eu.pelravex.android.style.StyleableFactory;
import eu.pelravex.android.style.ValueLookup;
import eu.pelravex.android.utils.ObjectUtils;
import eu.pelravex.vas.ui.widget.ProgressBarWithText;

public class ProgressBarWithTextStyle extends ProgressBarStyle {
    /**
     * A single color int, not a state list, so every widget state shows the same text color.
     */
    private int textColor;

    protected ProgressBarWithTextStyle(ValueLookup styleSource) {
	super(styleSource);
    }

    @Override
    protected void onApply(View target) {
	// ProgressBarStyle runs first, so the progress drawable is set before the text color.
	super.onApply(target);
	// Other ProgressBar views still receive the parent's drawables and simply skip the text color.
	if (target instanceof ProgressBarWithText) {
	    ObjectUtils.castTo(target, ProgressBarWithText.class).setTextColor(this.textColor);
	}

    }

    @Override
    protected void onInit(ValueLookup styleSource) {
	// Called first, so the progress drawables are resolved before textColor is read.
	super.onInit(styleSource);
	// Only the state list's default color is kept. The style must define textColor.
	this.textColor = styleSource.lookup("textColor", ColorParser.INSTANCE).getDefaultColor();
    }

    public static class ProgressBarWithTextStyleFactory implements StyleableFactory<ProgressBarWithTextStyle> {
	/**
	 * Builds a new style for each call, so each source gets its own instance.
	 */
	public ProgressBarWithTextStyle createProgressBarWithText(ValueLookup styleSource) {
	    return new ProgressBarWithTextStyle(styleSource);
	}

	@Override
	public ProgressBarWithTextStyle create(ValueLookup source) {
	    return createProgressBarWithText(source);
	}
    }
}
