/*
 * Style that reads a drawable from the "background" attribute and sets a copy of it as a view's
 * background through CompatUtils.setBackgroundCompat. The nested factory serves PaddingFactory,
 * and its createBackground hook makes the instance that build returns.
 */
package eu.pelravex.android.style;

import android.graphics.drawable.Drawable;
import android.view.View;

import eu.pelravex.config.KeyLookup;
import eu.pelravex.android.utils.CompatUtils;

public class BackgroundStyle extends DrawableStyle {
  public static class BackgroundStyleFactory extends PaddingFactory {
    public BackgroundStyleFactory(KeyLookup<Integer> defaultFactory) {
      super(defaultFactory);
    }

    protected BackgroundStyle createBackground(ValueLookup valueLookup, KeyLookup<Integer> defaultColor) {
      return new BackgroundStyle(valueLookup, defaultColor);
    }

    @Override
    protected PaddingBuilder build(ValueLookup valueLookup, KeyLookup<Integer> metricFactory) {
      return createBackground(valueLookup, metricFactory);
    }
  }

  public BackgroundStyle(ValueLookup style, KeyLookup<Integer> metricFactory) {
    super(style, metricFactory);
  }

  @Override
  protected String getAttrName() {
    return "background";
  }

  @Override
  protected void setDrawable(View view, Drawable drawable) {
    CompatUtils.setBackgroundCompat(view, drawable);
  }

  /**
   * Returns a new copy on each call, or null when no background is set; initialization runs first
   * if it has not yet happened.
   */
  public Drawable copyDrawable() {
    return loadDrawable();
  }
}
