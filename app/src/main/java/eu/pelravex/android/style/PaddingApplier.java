/*
 * Reads padding values from a style and later sets them on a view. loadPaddings must run before
 * applyPadding. Until then all four sides are null, and applying changes nothing.
 */
package eu.pelravex.android.style;

import android.view.View;
import eu.pelravex.config.KeyLookup;

class PaddingApplier {
    private KeyLookup<? extends Integer> parser;
    private Integer paddingLeft;
    private Integer paddingTop;
    private Integer paddingRight;
    private Integer paddingBottom;

    public PaddingApplier(KeyLookup<Integer> parser) {
        super();
        this.parser = parser;
    }

    private int valueOrDefault(int defValue, Integer value) {
        return value != null ? value : defValue;
    }

    private Integer readPadding(Integer defaultValue, String styleName, ValueLookup styleLookup) {
        // A side-specific value wins over the general padding that is passed in as the default.
        Integer padding = styleLookup.lookup(styleName, parser);
        return padding != null ? padding : defaultValue;
    }

    private boolean hasPadding() {
        return paddingLeft != null || paddingTop != null || paddingRight != null || paddingBottom != null;
    }

    public void applyPadding(View view) {
        // Sides left null keep the view's current padding, so a style with only paddingTop=8
        // changes just the top.
        if (hasPadding()) {
            view.setPadding(valueOrDefault(view.getPaddingLeft(), paddingLeft),
                    valueOrDefault(view.getPaddingTop(), paddingTop),
                    valueOrDefault(view.getPaddingRight(), paddingRight),
                    valueOrDefault(view.getPaddingBottom(), paddingBottom));
        }
    }

    public void loadPaddings(ValueLookup styleLookup) {
        // The general padding is the fallback for every side. With padding=4 and paddingLeft=10,
        // left becomes 10 and the other three sides become 4.
        Integer padding = styleLookup.lookup("padding", parser);
        paddingLeft = readPadding(padding, "paddingLeft", styleLookup);
        paddingRight = readPadding(padding, "paddingRight", styleLookup);
        paddingTop = readPadding(padding, "paddingTop", styleLookup);
        paddingBottom = readPadding(padding, "paddingBottom", styleLookup);
    }
}
