/*
 * Base for drawables assembled from named style attributes. resolve() computes the corner radii
 * and passes them to the subclass's createDrawable. Each attribute is fetched by name through the
 * presenter lookup and parsed with a KeyLookup. A missing presenter gives null instead of a
 * default.
 */
package eu.pelravex.android.style;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import eu.pelravex.config.KeyLookup;
import eu.pelravex.config.PresenterLookup;

public abstract class DrawableBuilder implements Builder {
    // radii are used only when all four corners are given
    private float[] cornerRadii(PresenterLookup<StyleSource> presenters) {
        int i;
        float[] radii = new float[8];
        for (i = 0; i < 4; i++) {
            // Each corner's value fills both the x and y slot for that corner, so cornerRound1=4
            // gives radii[0]=radii[1]=4.
            Integer corner = getAttr(presenters, "cornerRound" + (i + 1), IntegerParser.INSTANCE);
            if (corner == null)
                break;
            radii[i * 2] = corner;
            radii[i * 2 + 1] = corner;
        }
        // A missing corner stops the loop with i below 4, which selects all-zero radii, that is,
        // square corners.
        return i == 4 ? radii : new float[]{0, 0, 0, 0, 0, 0, 0, 0};
    }

    public Drawable buildDrawable(PresenterLookup<StyleSource> presenters) {
        float[] cornerRadii = cornerRadii(presenters);
        return createDrawable(presenters, cornerRadii);
    }

    protected abstract Drawable createDrawable(PresenterLookup<StyleSource> presenters, float[] cornerRadii);

    protected <T> T getAttr(PresenterLookup<StyleSource> presenters, String name, KeyLookup<? extends T> parser) {
        StyleSource style = presenters.getPresenter(name);
        return style != null ? style.resolve(parser) : null;
    }

    protected int[] getColors(PresenterLookup<StyleSource> presenters, int maxValue) {
        int[] colors = new int[maxValue];
        int i;
        for (i = 0; i < maxValue; i++) {
            // Reads color1, color2 and so on until the first gap. With color1 and color2 set and
            // color3 missing, the result has two entries even if color4 exists.
            ColorStateList color = getAttr(presenters, "color" + (i + 1), ColorParser.INSTANCE);
            if (color == null) break;
            colors[i] = color.getDefaultColor();
        }
        int[] result = colors;
        // Trims the array to the colors actually found. If color1 is missing, the result is an
        // empty array.
        if (i < maxValue) {
            result = new int[i];
            System.arraycopy(colors, 0, result, 0, i);
        }
        return result;
    }

    @Override
    public Object resolve(PresenterLookup presenters) {
        return buildDrawable(presenters);
    }
}
