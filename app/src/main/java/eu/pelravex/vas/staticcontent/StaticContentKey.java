/*
 * Request for a static content URL at a given image size, where equality and hashing combine the
 * URL part with the size.
 */
package eu.pelravex.vas.staticcontent;

import eu.pelravex.android.utils.StringUtils;

public class StaticContentKey extends UrlRequest {

  private ImageSize type;

  /**
   * A null size is stored as ImageSize.ZERO, so getType never returns null.
   */
  protected StaticContentKey(String url, ImageSize type) {
    super(url);
    this.type = type;
    if (type == null) {
      this.type = ImageSize.ZERO;
    }
  }

  /**
   * Returns null instead of a key when the URL is empty.
   */
  public static StaticContentKey create(String url, ImageSize type) {
    return StringUtils.isNotEmpty(url) ? new StaticContentKey(url, type) : null;
  }

  /**
   * The code comes from the device's density and does not depend on this key.
   */
  public String getDensityCode() {
    return Density.fromDisplayMetrics().getCode();
  }

  public ImageSize getType() {
    return type;
  }

  /**
   * Example: URL "a/b.png" with a size of 120 pixels gives "a/b.png_120".
   */
  public String getCacheKey() {
    return getUrl() + "_" + getType().getPixels();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    StaticContentKey that = (StaticContentKey) o;

    if (type != null ? !type.equals(that.type) : that.type != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (type != null ? type.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return getCacheKey();
  }
}
