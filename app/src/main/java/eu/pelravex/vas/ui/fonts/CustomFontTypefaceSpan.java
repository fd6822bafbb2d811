/*
 * Paints and measures spanned text with one given typeface and, when the size is positive, a fixed
 * text size. When the paint's previous style has bold or italic but the new typeface does not, it
 * fakes that style.
 */
package eu.pelravex.vas.ui.fonts;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * 	Styled painting span based on TypefaceSpan.
 */
public class CustomFontTypefaceSpan extends TypefaceSpan
{
	private final Typeface typeface;
	private float textSize;

	/**
	 *	@param typeface typeface to use (with its own style)
	 */
	public CustomFontTypefaceSpan(Typeface typeface, float textSize) {
		// The family name handed to the superclass is never applied, because applyToPaint sets the
		// stored typeface object directly.
		super("sans-serif");
		this.typeface = typeface;
		this.textSize = textSize;
	}

	private void applyToPaint(Paint paint) {
		Typeface oldTypeface = paint.getTypeface();
		int oldStyle = oldTypeface == null ? 0 : oldTypeface.getStyle();
		// For example, an old style of BOLD|ITALIC (3) with a BOLD typeface (1) gives 3 & ~1 = 2,
		// so only the italic skew is faked.
		int fakeStyle = oldStyle & ~typeface.getStyle();

		if ((fakeStyle & Typeface.BOLD) != 0)
			paint.setFakeBoldText(true);

		if ((fakeStyle & Typeface.ITALIC) != 0)
			paint.setTextSkewX(-0.25f);

		// A size of 0 or less leaves the paint's current size unchanged.
		if (textSize > 0)
			paint.setTextSize(textSize);

	    paint.setTypeface(typeface);
	}

	@Override
	public void updateDrawState(TextPaint drawState) {
	    applyToPaint(drawState);
	}

	@Override
	public void updateMeasureState(TextPaint paint) {
	    applyToPaint(paint);
	}
}
