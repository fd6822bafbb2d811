/*
 * Sets GradientBuilder up for a linear gradient. It needs no settings beyond those the base class
 * reads, so applyExtras does nothing.
 */
package eu.pelravex.android.style;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import eu.pelravex.config.PresenterLookup;

public class LinearGradientBuilder extends GradientBuilder {
    public LinearGradientBuilder(Resources resources) {
        super(resources, GradientDrawable.LINEAR_GRADIENT);
    }

    @Override
    protected void applyExtras(GradientDrawable drawable, PresenterLookup<StyleSource> presenters) {
        // nothing to do
    }
}
