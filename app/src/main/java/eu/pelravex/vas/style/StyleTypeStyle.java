/*
 * Keyed style that exposes the raw value of the styleType attribute; getStyleType reads it on the
 * first call and returns the stored string afterwards.
 */
package eu.pelravex.vas.style;

import eu.pelravex.android.style.StyleableFactory;
import eu.pelravex.android.style.ValueLookup;

public class StyleTypeStyle extends KeyedStyle {

	protected StyleTypeStyle(ValueLookup attribute) {
		super(attribute);
	}

	@Override
	protected String initializeOnce() {
		return "styleType";
	}

	public String getStyleType() {
		return getValue();
	}

	public static class StyleTypeFactory implements StyleableFactory {

		@Override
		public StyleTypeStyle create(ValueLookup lookup) {
			return new StyleTypeStyle(lookup);
		}

	}
}
