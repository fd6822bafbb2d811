/*
 * Builds a rounded-rectangle ShapeDrawable painted with a vertical linear gradient. Offsets come
 * from colorsSpread0 through colorsSpread7, and colors come from color1 onward. The number of
 * colors read is capped at the number of offsets. The shader factory builds a new gradient on
 * resize, so the gradient spans the drawable's height.
 */
package eu.pelravex.android.style;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import eu.pelravex.config.PresenterLookup;

public class ShaderDrawableBuilder extends DrawableBuilder {

    /**
     * Creates a top-to-bottom LinearGradient from y=0 to the given height, repeating beyond it,
     * with the stored colors and offsets.
     */
    private static class LinearShaderFactory extends ShapeDrawable.ShaderFactory {
        private final int[] colors;
        private final float[] offsets;

        public LinearShaderFactory(int[] colors, float[] offsets) {
            this.colors = colors;
            this.offsets = offsets;
        }

        @Override
        public Shader resize(int width, int height) {
            return new LinearGradient(0, 0, 0, height, colors, offsets,
                    Shader.TileMode.REPEAT);
        }
    }

    /**
     * Reads the offsets first so their count limits how many colors are fetched. With three
     * spreads, at most color1 through color3 are used.
     */
    private ShapeDrawable.ShaderFactory cornerRadii(PresenterLookup<StyleSource> presenters) {
        float[] spreads = readSpreads(presenters);
        return new LinearShaderFactory(getColors(presenters, spreads.length), spreads);
    }

    private float[] readSpreads(PresenterLookup<StyleSource> presenters) {
        float[] spreads = new float[8];
        int i;
        for (i = 0; i < 8; i++) {
            // Spread keys start at 0, while color keys start at 1.
            Integer spread = getAttr(presenters, "colorsSpread" + i, IntegerParser.INSTANCE);
            if (spread == null) break;
            // Converts a percentage to a fraction: colorsSpread1=50 gives 0.5.
            spreads[i] = spread / 100f;
        }
        float[] result = spreads;
        if (i < 8) {
            result = new float[i];
            System.arraycopy(spreads, 0, result, 0, i);
        }
        return result;
    }

    @Override
    protected Drawable createDrawable(PresenterLookup<StyleSource> presenters, float[] cornerRadii) {
        // Null inset and inner radii give a filled rounded rectangle that uses the radii from the
        // base class.
        RoundRectShape shape = new RoundRectShape(cornerRadii, null, null);
        ShapeDrawable drawable = new ShapeDrawable(shape);
        drawable.setShaderFactory(cornerRadii(presenters));
        return drawable;
    }

}
