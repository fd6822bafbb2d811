/*
 * Parses hex color strings that have no leading '#' into ints or single-color ColorStateLists.
 * INSTANCE serves as a KeyLookup, so style values resolve straight to colors.
 */
package eu.pelravex.android.style;

import android.content.res.ColorStateList;
import android.graphics.Color;
import eu.pelravex.config.KeyLookup;

public class ColorParser implements KeyLookup<ColorStateList> {
    public static final ColorParser INSTANCE = new ColorParser();

    public static int parseColor(String colorString) {
        // The '#' is added here, so "FF0000" parses as red. A malformed string makes
        // Color.parseColor throw.
        return Color.parseColor("#" + colorString);
    }

    @Override
    public ColorStateList lookup(String key) {
        return parseColorStateList(key);
    }

    public ColorStateList parseColorStateList(String colorString) {
        return ColorStateList.valueOf(parseColor(colorString));
    }
}
