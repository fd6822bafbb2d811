/*
 * Nested state registry that registers itself with a parent registry and stores all of its
 * children there as one Bundle value. Children that register after a restore get their values;
 * children that registered earlier are not restored again.
 */
package eu.pelravex.android.lifecycle;

import android.os.Bundle;

public class RestorableComponent extends BaseStateRegistry implements Restorable<Bundle> {
  public RestorableComponent(StateRegistry registry, String key) {
    super(key);
    // The name is the class name plus the key with no separator; for this class, key "list" gives
    // "eu.pelravex.android.lifecycle.RestorableComponentlist".
    registry.register(getClass().getName() + key, this);
  }

  public Bundle saveState() {
    Bundle bundle = new Bundle();
    writeTo(bundle);
    return bundle;
  }

  public void loadCache(Bundle bundle) {
    onRestore(bundle);
  }
  @Override
  public void restore(Bundle state) {
    loadCache(state);
  }

  @Override
  public Bundle save() {
    return saveState();
  }
}
