/*
 * Collects named Restorable objects and saves their states into one ParcelableCache, stored in a
 * Bundle under this registry's key. When built from a non-null saved Bundle, the registry restores
 * each object as it registers, and writeTo later gathers every registered object's save() into a
 * fresh cache.
 */
package eu.pelravex.android.lifecycle;

import android.os.Bundle;

import eu.pelravex.android.Cache;
import eu.pelravex.android.ParcelableCache;

import java.util.HashMap;
import java.util.Map;

public class BaseStateRegistry implements StateRegistry {
  private Map<String, Restorable> restorables = new HashMap<String, Restorable>();
  private ParcelableCache<String, Object> cache;
  private boolean restoring;
  private String key;

  public BaseStateRegistry(Bundle savedState, String key) {
    this(key);
    loadCache(savedState);
  }

  protected BaseStateRegistry(String key) {
    this.key = key;
  }

  private void loadCache(Bundle bundle) {
    // A null bundle means nothing is being restored: restoring stays false and cache stays null,
    // and restoreOne is reached only while restoring.
    restoring = bundle != null;
    if (restoring) {
      cache = bundle.getParcelable(key);
      if (cache == null) {
        cache = new ParcelableCache<String, Object>();
      }
    }
  }

  private void fillCache(Cache<String, Object> cache) {
    for (Map.Entry<String, Restorable> entry : restorables.entrySet()) {
      cache.put(entry.getKey(), entry.getValue().save());
    }
  }

  private void restoreOne(Restorable restorable, String key) {
    Object value = cache.get(key);
    // A missing or null saved value leaves the object untouched.
    if (value != null) {
      restorable.restore(value);
    }
  }

  @Override
  public void register(String name, Restorable restorable) {
    // A second registration under the same name replaces the first, so only the latest object is
    // saved.
    restorables.put(name, restorable);
    if (restoring) {
      restoreOne(restorable, name);
    }
  }

  protected void onRestore(Bundle bundle) {
    loadCache(bundle);
  }

  public void writeTo(Bundle bundle) {
    ParcelableCache<String, Object> cache = new ParcelableCache<String, Object>();
    fillCache(cache);
    bundle.putParcelable(key, cache);
  }
}
