/*
 * Turns colors into ColorDrawables in two ways: as a KeyLookup it parses a color string directly,
 * and as a Builder it reads the holder's "color" entry through ColorParser and uses that value's
 * default color. One shared INSTANCE serves the drawable styles.
 */
package eu.pelravex.android.style;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import eu.pelravex.config.KeyLookup;
import eu.pelravex.config.PresenterLookup;

public class ColorValueResolver implements KeyLookup<Drawable>, Builder<Drawable> {
  public static final ColorValueResolver INSTANCE = new ColorValueResolver();

  private Drawable toDrawable(int color) {
    return new ColorDrawable(color);
  }

  public Drawable resolveDrawable(PresenterLookup<StyleSource> source) {
    int color = source.getPresenter("color").resolve(ColorParser.INSTANCE).getDefaultColor();
    return toDrawable(color);
  }

  public Drawable parseDrawable(String value) {
    int color = ColorParser.parseColor(value);
    return toDrawable(color);
  }

  @Override
  public Drawable resolve(PresenterLookup styleHolder) {
    return resolveDrawable(styleHolder);
  }

  @Override
  public Drawable lookup(String value) {
    return parseDrawable(value);
  }
}
