/*
 * Loads a drawable from a path string taken from a style.
 */
package eu.pelravex.android.style;

import android.graphics.drawable.Drawable;

public interface DrawableLoader {
  Drawable loadDrawable(String path);
}
