/*
 * Reads saved form parameter values from a nested bundle stored under one key of a host bundle. It
 * clears them by storing null under that same key.
 */
package eu.pelravex.vas.form;

import android.os.Bundle;

import eu.pelravex.android.utils.parcel.ParcelUtils;

import java.util.Map;

public class BundleParamsSource implements ParamsSource {

  private Bundle bundle;
  private String key;

  public BundleParamsSource(Bundle bundle, String key) {
    this.bundle = bundle;
    this.key = key;
  }

  @Override
  public Map<String, Object> getValues() {
    return ParcelUtils.fromBundle(bundle.getBundle(key));
  }

  @Override
  public void clearValues() {
    bundle.putBundle(key, null);
  }
}
