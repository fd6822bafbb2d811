/*
 * Drawable style that reads its drawable from the icon attribute, resolves integer values through
 * SystemResources by default, and shows the result as an ImageView's image.
 */
package eu.pelravex.vas.style;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import eu.pelravex.android.style.DrawableStyle;
import eu.pelravex.android.style.StyleableFactory;
import eu.pelravex.android.style.ValueLookup;
import eu.pelravex.config.KeyLookup;

public class IconStyle extends DrawableStyle {

	public IconStyle(ValueLookup attribute) {
		this(attribute, SystemResources.INSTANCE);
	}

	protected IconStyle(ValueLookup attribute, KeyLookup<Integer> integerLookup) {
		super(attribute, integerLookup);
	}

	@Override
	protected String getAttrName() {
		return "icon";
	}

	@Override
	protected void setDrawable(View view, Drawable d) {
		// Views that are not ImageViews are skipped without error.
		if (view instanceof ImageView) {
			((ImageView) view).setImageDrawable(d);
		}
	}

	@Override
	public Drawable loadDrawable() {
		return super.loadDrawable();
	}

	/**
	 * Unlike the raw factories beside it, this one is typed, so create returns IconStyle without a
	 * cast.
	 */
	public static class IconStyleFactory implements StyleableFactory<IconStyle> {

		@Override
		public IconStyle create(ValueLookup lookup) {
			return new IconStyle(lookup);
		}

	}

}
