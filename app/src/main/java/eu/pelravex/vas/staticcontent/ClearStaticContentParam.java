package eu.pelravex.vas.staticcontent;

import android.os.Parcelable;

import java.util.Collection;

/**
 * Null or empty {@link #getPaths()} means "prune all static content"
 */
public interface ClearStaticContentParam extends Parcelable {

  /**
   * Each entry is a file name prefix. See the class note for what null or empty means.
   */
  Collection<String> getPaths();
}
