/*
 * Styleable that reads its values only when first needed, calling onInit once and then onApply for
 * each view; with a null lookup it does nothing.
 */
package eu.pelravex.android.style;

import android.view.View;

public abstract class LazyStyleable implements Styleable {
  private boolean initialized;
  private ValueLookup lookup;

  protected LazyStyleable(ValueLookup styleSource) {
    this.lookup = styleSource;
  }

  private void initializeOnce() {
    if (!initialized) {
      // The flag is set before onInit, so an onInit that reaches ensureInitialized does not run
      // initialization again.
      initialized = true;
      onInit(lookup);
    }
  }

  protected abstract void onApply(View view);

  protected abstract void onInit(ValueLookup style);

  @Override
  public void apply(View view) {
    if (lookup != null && view != null) {
      initializeOnce();
      onApply(view);
    }
  }

  protected void ensureInitialized() {
    if (lookup != null) {
      initializeOnce();
    }
  }

  public boolean hasLookup() {
    return lookup != null;
  }
}
