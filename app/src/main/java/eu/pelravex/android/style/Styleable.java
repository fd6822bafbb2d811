/*
 * Applies its styling to a given view.
 */
package eu.pelravex.android.style;

import android.view.View;

public interface Styleable {
  public void apply(View view);
}
