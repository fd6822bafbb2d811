package eu.pelravex.android.style;

public enum ViewState {
  NORMAL,
  PRESSED,
  SELECTED,
  FOCUSED,
  DISABLED, 
  ;

  private String attrName;

  private ViewState() {
    // Attribute names are lowercase constant names, e.g. PRESSED gives "pressed".
    attrName = name().toLowerCase();
  }

  public String getAttrName() {
    return attrName;
  }
}
