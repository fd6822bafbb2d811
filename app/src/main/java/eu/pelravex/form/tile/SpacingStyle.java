package eu.pelravex.form.tile;

import eu.pelravex.android.style.ValueLookup;
import eu.pelravex.config.KeyLookup;

/**
 * Allows views to read Horizontal and Vertical Spacing from stylesheet. This class must
 * be invoked to read spacing styles and it must be supplied with a {@link Setter}
 * implementation to apply the values to the view.
 */
public class SpacingStyle {

  private KeyLookup<Integer> source;
  private Integer horizontalSpacing;
  private Integer verticalSpacing;

  public SpacingStyle(KeyLookup<Integer> source) {
    this.source = source;
  }

  /**
   * Must run before the apply methods. A key absent from the stylesheet leaves its value null.
   */
  public void loadStyle(ValueLookup value) {
    horizontalSpacing = value.lookup("horizontalSpacing", source);
    verticalSpacing = value.lookup("verticalSpacing", source);
  }

  public <V> void applyVertical(Setter<V> setter, V target) {
    // Null means the value was not styled, so the target keeps its current spacing.
    if (verticalSpacing != null) {
      setter.setVertical(verticalSpacing, target);
    }
  }

  public <V> void applyHorizontal(Setter<V> setter, V target) {
    if (horizontalSpacing != null) {
      setter.setHorizontal(horizontalSpacing, target);
    }
  }

  public interface Setter<V> {
    public void setVertical(int value, V target);

    public void setHorizontal(int value, V target);
  }

}
