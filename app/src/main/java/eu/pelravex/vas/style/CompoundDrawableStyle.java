/*
 * Extends the text colour style with compound drawables on the four sides of a TextView.
 * Initialisation first lets the parent read its text colour values, then looks up each side's
 * drawable and records whether any was found. Applying sets the parent's text colours first and
 * then the drawables.
 */
package eu.pelravex.vas.style;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import eu.pelravex.android.style.ColorValueResolver;
import eu.pelravex.android.style.StyleableFactory;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.android.style.ValueLookup;

public class CompoundDrawableStyle extends TextColorStyle {
	private Drawable leftDrawable;
	private Drawable rightDrawable;
	private Drawable topDrawable;
	private Drawable bottomDrawable;
	private boolean hasDrawables;

	protected CompoundDrawableStyle(ValueLookup attribute) {
		super(attribute, SystemResources.INSTANCE);
	}

	@Override
	protected void onApply(View view) {
		super.onApply(view);
		// With no drawable configured, the view's existing compound drawables are left alone
		// rather than cleared; views that are not TextViews get only the parent's styling.
		if (view instanceof TextView && hasDrawables) {
			((TextView) view).setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
		}
	}

	@Override
	protected void onInit(ValueLookup attribute) {
		super.onInit(attribute);
		leftDrawable = attribute.lookup("leftDrawable", ColorValueResolver.INSTANCE);
		rightDrawable = attribute.lookup("rightDrawable", ColorValueResolver.INSTANCE);
		topDrawable = attribute.lookup("topDrawable", ColorValueResolver.INSTANCE);
		bottomDrawable = attribute.lookup("bottomDrawable", ColorValueResolver.INSTANCE);
		hasDrawables = leftDrawable != null || rightDrawable != null || topDrawable != null || bottomDrawable != null;
	}

	public static class CompoundDrawableStyleFactory implements StyleableFactory {

		@Override
		public CompoundDrawableStyle create(ValueLookup lookup) {
			return new CompoundDrawableStyle(lookup);
		}

	}
}
