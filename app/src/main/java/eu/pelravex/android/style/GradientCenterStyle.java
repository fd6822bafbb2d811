/*
 * Gradient builder that also sets the gradient's center from two percentage attributes; the
 * gradient type defaults to a sweep gradient.
 */
package eu.pelravex.android.style;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;

import eu.pelravex.config.PresenterLookup;

public class GradientCenterStyle extends GradientBuilder {
  public GradientCenterStyle(Resources resources) {
    super(resources, GradientDrawable.SWEEP_GRADIENT);
  }

  public GradientCenterStyle(Resources resources, int gradientType) {
    super(resources, gradientType);
  }

  private float readPercent(String attr, PresenterLookup<StyleSource> h) {
    Integer percent = getAttr(h, attr, IntegerParser.INSTANCE);
    // A missing value defaults to 50, the middle; for example, gradientCenterX 25 gives 0.25F, and
    // the float divisor keeps the fraction.
    return (percent != null ? percent : 50) / 100F;
  }

  @Override
  protected void applyExtras(GradientDrawable drawable, PresenterLookup<StyleSource> presenterLookup) {
    float centerX = readPercent("gradientCenterX", presenterLookup);
    float centerY = readPercent("gradientCenterY", presenterLookup);
    drawable.setGradientCenter(centerX, centerY);
  }
}
