/*
 * Dialog button kinds, each naming its style child; declaration order also sets their display
 * order.
 */
package eu.pelravex.vas.ui.dialog;

import eu.pelravex.form.tile.Styled;

public enum DialogButtonType implements Styled {
  NEGATIVE("Negative"), NEUTRAL("Neutral"), POSITIVE("Positive");

  private String styleName;

  private DialogButtonType(String styleName) {
    this.styleName = styleName;
  }

  @Override
  public String getStyleName() {
    return styleName;
  }
}
