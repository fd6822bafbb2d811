/*
 * Holds a divider drawable read from the divider attribute and hands a new copy of it to a
 * caller-supplied applier, so one helper serves different layout classes.
 */
package eu.pelravex.vas.style;

import android.graphics.drawable.Drawable;

import eu.pelravex.android.style.ColorValueResolver;
import eu.pelravex.android.style.ValueLookup;

class DividerStyle {
	private Drawable divider;

	interface DrawableApplier<V> {
		void apply(Drawable drawable, V view);
	}

	public void loadDivider(ValueLookup attribute) {
		divider = attribute.lookup("divider", ColorValueResolver.INSTANCE);
	}

	public <V> void applyDivider(DrawableApplier<V> applier, V view) {
		if (divider != null) {
			applier.apply(divider.getConstantState().newDrawable(), view);
		}
	}
}
