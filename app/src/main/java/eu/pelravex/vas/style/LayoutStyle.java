/*
 * Style whose layoutName is whatever KeyedStyle.getValue yields, with "layout" returned from
 * initializeOnce. The nested factory's create just delegates to createLayout, so generic
 * StyleableFactory callers and direct callers get the same kind of object.
 */
package eu.pelravex.vas.style;

import eu.pelravex.android.style.Styleable;
import eu.pelravex.android.style.StyleableFactory;
import eu.pelravex.android.style.ValueLookup;

public class LayoutStyle extends KeyedStyle {

    protected LayoutStyle(ValueLookup styleSource) {
	super(styleSource);
    }

    @Override
    protected String initializeOnce() {
	return "layout";
    }

    public String layoutName() {
	return getValue();
    }

    public static class LayoutStyleFactory implements StyleableFactory<LayoutStyle> {
	public LayoutStyle createLayout(ValueLookup styleSource) {
	    return new LayoutStyle(styleSource);
	}

	@Override
	public LayoutStyle create(ValueLookup source) {
	    return createLayout(source);
	}
    }
}
