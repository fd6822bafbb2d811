/*
 * Text color style that also sets a CompoundButton's button drawable, which it reads from the
 * "compoundDrawable" attribute through ColorValueResolver. Background and text colors come from
 * the superclasses; the button drawable is applied after them and only to CompoundButton views.
 */
package eu.pelravex.android.style;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;

import eu.pelravex.config.KeyLookup;

public class CompoundButtonStyle extends TextColorStyle {
  public static class CompoundButtonStyleFactory extends PaddingFactory {
    public CompoundButtonStyleFactory(KeyLookup<Integer> defaultFactory) {
      super(defaultFactory);
    }

    protected CompoundButtonStyle createCompoundButton(ValueLookup valueLookup, KeyLookup<Integer> defaultColor) {
      return new CompoundButtonStyle(valueLookup, defaultColor);
    }

    @Override
    protected PaddingBuilder build(ValueLookup valueLookup, KeyLookup<Integer> metricFactory) {
      return createCompoundButton(valueLookup, metricFactory);
    }
  }

  private Drawable buttonDrawable;

  public CompoundButtonStyle(ValueLookup styleSource, KeyLookup<Integer> metricFactory) {
    super(styleSource, metricFactory);
  }

  @Override
  protected void onApply(View view) {
    super.onApply(view);
    // Skipped when the attribute is absent, which leaves the view's own button drawable in place.
    if (buttonDrawable != null && view instanceof CompoundButton) {
      ((CompoundButton)view).setButtonDrawable(buttonDrawable);
    }
  }

  @Override
  protected void onInit(ValueLookup style) {
    // The superclass reads the background and colors first, so every attribute is loaded in one
    // initialization pass.
    super.onInit(style);
    buttonDrawable = style.lookup("compoundDrawable", ColorValueResolver.INSTANCE);
  }
}
