/*
 * Paints a view's background with one solid colour taken from the backgroundColor attribute, which
 * is resolved once on first use.
 */
package eu.pelravex.vas.style;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import eu.pelravex.android.style.ColorParser;
import eu.pelravex.android.style.LazyStyleable;
import eu.pelravex.android.style.StyleableFactory;
import eu.pelravex.android.style.ValueLookup;

public class BackgroundColorStyle extends LazyStyleable {
	private int backgroundColor;

	public BackgroundColorStyle(ValueLookup attribute) {
		super(attribute);
	}

	@Override
	protected void onApply(View view) {
		view.setBackgroundColor(backgroundColor);
	}

	@Override
	protected void onInit(ValueLookup attribute) {
		ColorStateList color = attribute.lookup("backgroundColor", ColorParser.INSTANCE);
		// Only the default colour of the parsed state list is used, so per-state colours are
		// dropped; with no attribute the background is white.
		backgroundColor = color != null ? color.getDefaultColor() : Color.WHITE;
	}

	public static class BackgroundColorStyleFactory implements StyleableFactory {

		@Override
		public BackgroundColorStyle create(ValueLookup lookup) {
			return new BackgroundColorStyle(lookup);
		}

	}
}
