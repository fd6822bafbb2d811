/*
 * Sets up a radial gradient. After the parent class's extras, it sets the gradient radius from
 * gradientRadius when that attribute is present.
 */
package eu.pelravex.android.style;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import eu.pelravex.config.PresenterLookup;

public class RadialGradientBuilder extends GradientCenterStyle {
    public RadialGradientBuilder(Resources resources) {
        super(resources, GradientDrawable.RADIAL_GRADIENT);
    }

    @Override
    protected void applyExtras(GradientDrawable drawable, PresenterLookup<StyleSource> presenters) {
        super.applyExtras(drawable, presenters);
        // The radius is used as given, without the dp conversion that the stroke width gets.
        Integer radius = getAttr(presenters, "gradientRadius", IntegerParser.INSTANCE);
        if (radius != null)
            drawable.setGradientRadius(radius.intValue());
    }
}
