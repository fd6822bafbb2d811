/*
 * Base style that reads one drawable, from the attribute that getAttrName names, during lazy
 * initialization and gives each view its own copy through setDrawable. Subclasses choose the
 * attribute and how the drawable is attached.
 */
package eu.pelravex.android.style;

import android.graphics.drawable.Drawable;
import android.view.View;

import eu.pelravex.config.KeyLookup;

public abstract class DrawableStyle extends PaddingBuilder {
  private Drawable drawable;

  protected DrawableStyle(ValueLookup style, KeyLookup<Integer> metricFactory) {
    super(style, metricFactory);
  }

  private Drawable copyDrawable() {
    // newDrawable on the constant state yields a separate instance, so views do not share one
    // drawable's bounds or state.
    return drawable.getConstantState().newDrawable();
  }

  private void readDrawable(ValueLookup style) {
    drawable = style.lookup(getAttrName(), ColorValueResolver.INSTANCE);
  }

  private void applyDrawable(View view) {
    if (drawable != null) {
      setDrawable(view, copyDrawable());
    }
  }

  protected abstract void setDrawable(View view, Drawable drawable);

  protected abstract String getAttrName();

  @Override
  protected void onApply(View view) {
    super.onApply(view);
    applyDrawable(view);
  }

  @Override
  protected void onInit(ValueLookup style) {
    super.onInit(style);
    readDrawable(style);
  }

  protected Drawable loadDrawable() {
    ensureInitialized();
    // Initializes first because this can be called before any apply.
    return drawable != null ? copyDrawable() : null;
  }
}
