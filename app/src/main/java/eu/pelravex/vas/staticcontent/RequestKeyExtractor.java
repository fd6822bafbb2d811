/*
 * Converter that keys a static content request by its URL, so requests with equal URLs share a
 * key, and INSTANCE is a shared instance.
 */
package eu.pelravex.vas.staticcontent;

import eu.pelravex.android.Converter;

class RequestKeyExtractor implements Converter {
  static final RequestKeyExtractor INSTANCE = new RequestKeyExtractor();
  public String keyOf(StaticContentRequest req) {
    return req.getUrl();
  }

  @Override
  public Object convert(Object from) {
    return keyOf((StaticContentRequest) from);
  }
}
