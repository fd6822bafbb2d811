/*
 * KeyLookup that parses a string as an integer with IntegerParser and returns the result of
 * DisplayUtils.dpToPx, using the held Resources.
 */
package eu.pelravex.android.style;

import android.content.res.Resources;

import eu.pelravex.android.utils.DisplayUtils;
import eu.pelravex.config.KeyLookup;

public class ResourceColorResolver implements KeyLookup<Integer> {

  private Resources resources;

  public ResourceColorResolver(Resources resources) {
    this.resources = resources;
  }

  public Integer resolveColor(String value) {
    return DisplayUtils.dpToPx(IntegerParser.INSTANCE.parseInteger(value), resources);
  }

  @Override
  public Integer lookup(String value) {
    return resolveColor(value);
  }
}
