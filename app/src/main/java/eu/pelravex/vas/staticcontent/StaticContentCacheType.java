/*
 * Two places to cache static content, each with its own size limit. INTERNAL uses a static/ folder
 * inside the app cache directory with limit 3000000. EXTERNAL uses the app's cache folder on
 * external storage with limit 50000000.
 */
package eu.pelravex.vas.staticcontent;

import android.os.Environment;

import eu.pelravex.vas.system.VasContext;

import java.io.File;

public enum StaticContentCacheType {

  INTERNAL(3000000) {
    @Override
    public File getLocation() {
      return new File(VasContext.getInstance().getCacheDir(), "static/");
    }
  },
  EXTERNAL(50000000L) {
    @Override
    public File getLocation() {
      String path = "Android/data/" + VasContext.getInstance().getPackageName() + "/cache/";
      return new File(Environment.getExternalStorageDirectory(), path);
    }
  };

  private long limit;

  StaticContentCacheType(long limit) {
    this.limit = limit;
  }

  public long getLimit() {
    return limit;
  }

  public abstract File getLocation();
}
