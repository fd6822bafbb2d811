/*
 * Builds a GradientDrawable from style attributes: stroke, orientation, up to eight colors and the
 * corner radii from the base class. The gradient type is fixed by the subclass constructor.
 * applyExtras runs last, so subclass settings are applied after everything set here.
 */
package eu.pelravex.android.style;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import eu.pelravex.android.utils.DisplayUtils;
import eu.pelravex.config.PresenterLookup;

public abstract class GradientBuilder extends DrawableBuilder {
    private static final EnumValueResolver<GradientDrawable.Orientation> orientationParser = new EnumValueResolver<GradientDrawable.Orientation>(GradientDrawable.Orientation.class);
    private int gradientType;
    private Resources resources;

    protected GradientBuilder(Resources resources, int gradientType) {
        this.resources = resources;
        this.gradientType = gradientType;
    }

    @Override
    protected Drawable createDrawable(PresenterLookup<StyleSource> presenters, float[] cornerRadii) {
        Integer strokeWidth = getAttr(presenters, "strokeWidth", IntegerParser.INSTANCE);
        // Stroke width is given in dp and converted to pixels with the builder's Resources. An
        // absent width becomes 0.
        strokeWidth = strokeWidth != null ? DisplayUtils.dpToPx(strokeWidth, resources) : 0;
        ColorStateList strokeColor = getAttr(presenters, "strokeColor", ColorParser.INSTANCE);
        GradientDrawable.Orientation orientation = getAttr(presenters, "gradientOrientation", orientationParser);
        // Without a gradientOrientation attribute, the gradient runs top to bottom.
        orientation = orientation != null ? orientation : GradientDrawable.Orientation.TOP_BOTTOM;
        // Colors are read as color1 through color8 and stop at the first gap.
        GradientDrawable drawable = new GradientDrawable(orientation, getColors(presenters, 8));
        // A stroke is set only when both a nonzero width and a color are present.
        if (strokeWidth != 0 && strokeColor != null)
            drawable.setStroke(strokeWidth, strokeColor.getDefaultColor());
        drawable.setGradientType(gradientType);
        drawable.setCornerRadii(cornerRadii);
        // minimal intrinsic size
        drawable.setSize(1, 1);
        applyExtras(drawable, presenters);
        return drawable;
    }

    protected abstract void applyExtras(GradientDrawable drawable, PresenterLookup<StyleSource> presenters);
}
