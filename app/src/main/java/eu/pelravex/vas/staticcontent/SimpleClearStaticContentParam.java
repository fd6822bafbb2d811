/*
 * Parcelable holder of path prefixes for clearing static content, where empty paths mean clearing
 * everything.
 */
package eu.pelravex.vas.staticcontent;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SimpleClearStaticContentParam implements ClearStaticContentParam {

  public static final Parcelable.Creator<SimpleClearStaticContentParam> CREATOR = new GenericParcelableCreator<SimpleClearStaticContentParam>(
      SimpleClearStaticContentParam.class);
  private List<String> paths;

  /**
   * Rebuilds the list written by writeToParcel into a fresh ArrayList, in the same order.
   */
  public SimpleClearStaticContentParam(Parcel in) {
    this(new ArrayList<String>());
    in.readStringList(paths);
  }

  public SimpleClearStaticContentParam(List<String> paths) {
    this.paths = paths;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Collection<String> getPaths() {
    return paths;
  }

  /**
   * Two params are equal when their path lists hold equal elements in the same order, and two null
   * lists also count as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    SimpleClearStaticContentParam that = (SimpleClearStaticContentParam) o;

    if (paths != null ? !paths.equals(that.paths) : that.paths != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return paths != null ? paths.hashCode() : 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeStringList(paths);
  }
}
