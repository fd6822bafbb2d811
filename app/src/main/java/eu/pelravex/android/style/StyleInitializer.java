/*
 * Callback that receives a style node to initialize.
 */
package eu.pelravex.android.style;

public interface StyleInitializer {
  void initialize(StyleNode styleNode);
}
