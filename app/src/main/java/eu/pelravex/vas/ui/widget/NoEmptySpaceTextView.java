/*
 * A TextView that cancels the font's built-in space above and below the glyphs by giving itself
 * negative vertical padding proportional to the text size. The padding is recomputed only inside
 * setTextSize. Flag changes take effect at the next text size change. Either side can be left
 * untrimmed, in which case its existing padding is kept.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class NoEmptySpaceTextView extends TextView {

    private boolean noTopSpace = true;
    private boolean noBottomSpace = true;

    public NoEmptySpaceTextView(Context context) {
	super(context);
    }

    public NoEmptySpaceTextView(Context context, AttributeSet attrs) {
	super(context, attrs);
    }

    public NoEmptySpaceTextView(Context context, AttributeSet attrs, int defStyle) {
	super(context, attrs, defStyle);
    }

    /**
     * Trimmed offsets are the text size divided by a fixed coefficient and rounded. For example,
     * 35 px gives round(35 / 3.18) = 11 on top and round(35 / 3.9) = 9 at the bottom.
     */
    protected static int scaleOrDefault(float textSize, boolean shouldTrim, float trimCoefficient, int defaultValue) {
	return shouldTrim ? Math.round(textSize / trimCoefficient) : defaultValue;
    }

    protected static int topOffset(float textSize, boolean trim, int defaultTopPadding) {
	return scaleOrDefault(textSize, trim, 3.18f, defaultTopPadding);
    }

    protected static int bottomOffset(float textSize, boolean trim, int defaultPadding) {
	return scaleOrDefault(textSize, trim, 3.9f, defaultPadding);
    }

    /**
     * Offsets are negated, so a trimmed 11 becomes a top padding of -11.
     */
    private void applyPadding() {
	int top = computeTopOffset(getTextSize());
	int bottom = computeBottomOffset(getTextSize());
	setPadding(getPaddingLeft(), -top, getPaddingRight(), -bottom);
    }

    protected int computeTopOffset(float textSize) {
	// The untrimmed default is the current padding negated, so the negation in applyPadding
	// restores it unchanged.
	return topOffset(textSize, noTopSpace, -getPaddingTop());
    }

    public boolean isNoTopSpace() {
	return noTopSpace;
    }

    protected int computeBottomOffset(float textSize) {
	return bottomOffset(textSize, noBottomSpace, -getPaddingBottom());
    }

    public boolean isNoBottomSpace() {
	return noBottomSpace;
    }

    /**
     * If true, should avoid empty space and keep content as small as possible.
     * Defaults to <code>true</code>
     */
    public void setNoBottomSpace(boolean trimEmptySpace) {
	// Does not touch padding. The change shows only after the next setTextSize call.
	this.noBottomSpace = trimEmptySpace;
    }

    public void setNoEmptySpace(boolean noEmptySpace) {
	setNoBottomSpace(noEmptySpace);
	setNoTopSpace(noEmptySpace);
    }

    /**
     * If true, should avoid empty space and keep content as small as possible.
     * Defaults to <code>true</code>
     */
    public void setNoTopSpace(boolean trimEmptySpace) {
	this.noTopSpace = trimEmptySpace;
    }

    @Override
    public void setTextSize(int unit, float size) {
	super.setTextSize(unit, size);
	// Runs after super so getTextSize already returns the new size in pixels.
	applyPadding();
    }
}
