/*
 * Background style that also applies text and hint colors to TextViews, reading both as
 * ColorStateLists from the "textColor" and "hintColor" attributes during lazy initialization. A
 * view that is not a TextView gets only the superclass handling.
 */
package eu.pelravex.android.style;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import eu.pelravex.config.KeyLookup;

public class TextColorStyle extends BackgroundStyle {

  private ColorStateList textColor;
  private ColorStateList hintColor;

  /**
   * Factory for PaddingFactory whose build returns a TextColorStyle; createTextColor is the hook
   * that makes the instance.
   */
  public static class TextColorStyleFactory extends PaddingFactory {

    public TextColorStyleFactory(KeyLookup<Integer> defaultFactory) {
      super(defaultFactory);
    }

    protected TextColorStyle createTextColor(ValueLookup valueLookup, KeyLookup<Integer> defaultColor) {
      return new TextColorStyle(valueLookup, defaultColor);
    }

    @Override
    protected PaddingBuilder build(ValueLookup valueLookup, KeyLookup<Integer> metricFactory) {
      return createTextColor(valueLookup, metricFactory);
    }
  }

  public TextColorStyle(ValueLookup style, KeyLookup<Integer> metricFactory) {
    super(style, metricFactory);
  }

  private void applyHintColor(TextView textView) {
    // Without a hint color, the view keeps its current one.
    if (hintColor != null) {
      textView.setHintTextColor(hintColor);
    }
  }

  public void applyTextColor(TextView textView) {
    // Called on its own by views that take only the text color, so the colors are read first.
    if (getTextColor() != null) {
      textView.setTextColor(textColor);
    }
  }

  @Override
  protected void onApply(View view) {
    super.onApply(view);
    if (view instanceof TextView) {
      TextView tv = (TextView)view;
      applyTextColor(tv);
      applyHintColor(tv);
    }
  }

  @Override
  protected void onInit(ValueLookup style) {
    super.onInit(style);
    // Read after super.onInit, so the background is loaded in the same pass.
    textColor = style.lookup("textColor", ColorParser.INSTANCE);
    hintColor = style.lookup("hintColor", ColorParser.INSTANCE);
  }

  public ColorStateList getTextColor() {
    ensureInitialized();
    return textColor;
  }

  public Integer getDefaultTextColor() {
    ColorStateList colorStateList = getTextColor();
    // Null when no text color is set; otherwise the ColorStateList's color for the default state.
    return colorStateList != null ? colorStateList.getDefaultColor() : null;
  }
}
