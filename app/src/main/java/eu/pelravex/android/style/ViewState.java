/*
 * View states, each with a lowercase attribute name that serves as a style key.
 */
package eu.pelravex.android.style;

import java.util.Locale;

public enum ViewState {
  NORMAL,
  PRESSED,
  SELECTED,
  FOCUSED,
  DISABLED, 
  ;

  private String attrName;

  private ViewState() {
    // Locale.ROOT keeps "DISABLED" as "disabled" whatever the default locale is.
    attrName = name().toLowerCase(Locale.ROOT);
  }

  public String getAttrName() {
    return attrName;
  }
}
