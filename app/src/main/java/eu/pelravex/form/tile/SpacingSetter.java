/*
 * Applies spacing read by SpacingStyle to a TilesView by forwarding each value to its matching
 * setter.
 */
package eu.pelravex.form.tile;

final class SpacingSetter implements SpacingStyle.Setter<TilesView> {
  @Override
  public void setVertical(int value, TilesView view) {
    view.setVerticalSpacing(value);
  }

  @Override
  public void setHorizontal(int value, TilesView view) {
    view.setHorizontalSpacing(value);
  }
}
