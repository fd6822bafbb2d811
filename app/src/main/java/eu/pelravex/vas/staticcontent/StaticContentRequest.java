/*
 * Anything that names static content by a URL, which is the one value the downloaders and the key
 * extractor read.
 */
package eu.pelravex.vas.staticcontent;

public interface StaticContentRequest {
  String getUrl();
}
