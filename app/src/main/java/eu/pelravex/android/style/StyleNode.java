/*
 * Style node that can also hand out a Styleable of a given class.
 */
package eu.pelravex.android.style;

public interface StyleNode extends StyleChildren {
  <T extends Styleable> T getStyleable(Class<T> styleableClass);
}
